package FendaDex;

import java.util.Observer;

/**
 * The instrument's controller. Its observers hear "ProcedureChanged" when another procedure is
 * loaded.
 */
public interface IMercuryCortex {
    boolean isOnline();

    /**
     * Answers with the loaded procedure, or null when none is loaded.
     */
    void procedure(IMercuryActionDelegate done);

    /**
     * Hands the instrument's file of that name to file.setByteBuffer and answers true, or answers
     * false when it cannot be read.
     */
    void readFile(MercuryFile file, IMercuryAction<Boolean> done);

    void gotoNextSegment();

    void addObserver(Observer o);

    void deleteObserver(Observer o);
}
