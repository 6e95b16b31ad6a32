// Stand-in for the instrument, which is a device: it answers from the files in a folder, and
// instrument.properties there says the model, the run state and the loaded procedure. An edit of
// that file while the program runs is reported as a procedure change.
package StandIn;

import AlvaBex.AlvaBexProcedure;
import FendaDex.IMercuryAction;
import FendaDex.IMercuryActionDelegate;
import FendaDex.IMercuryCortex;
import FendaDex.IMercuryInstrument;
import FendaDex.MercuryFile;
import FendaDex.MercuryObservable;
import FendaDex.MercuryRequestId;
import MercuryNano.MercuryNanoProcedure;
import MercuryProcedure.IMercurySegment;
import SelleVia.SelleViaMProcedure;
import SelleVia.SelleViaProcedure;
import ZalvaRix.ZalvaRixProcedure;

import com.tainstruments.mercury.common_messages.ProcedureRunState;
import com.tainstruments.mercury.common_messages.ProcedureStatusData;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

public class StandInInstrument implements IMercuryInstrument {
    private final Path _folder;
    private byte[] _propertiesBytes;
    private volatile Properties _properties;
    private final String _model;
    private final MercuryObservable<ProcedureStatusData> _procedureStatus;
    private final MercuryObservable<Integer> _statusMessages = new MercuryObservable<>(0);
    private final StandInCortexLink _cortex;

    /**
     * Reads folder/instrument.properties, then looks at it again every quarter second.
     */
    public StandInInstrument(Path folder) {
        _folder = folder;
        try {
            readProperties();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        _model = _properties.getProperty("model", "").trim();
        _procedureStatus = new MercuryObservable<>(statusFromProperties());
        _cortex = _model.equals("TGA") ? new StandInTgaCortex(this)
                : _model.equals("SDT") ? new StandInSdtCortex(this) : new StandInCortex(this);
        new Timer("instrument.properties", true).schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Any change to the file's bytes counts, even one that only changes runState
                    // or online, so observers hear "ProcedureChanged", the
                    // ModifyProcedureChangedStatus message and a new status then, where
                    // IMercuryCortex promises "ProcedureChanged" only when another procedure is
                    // loaded.
                    if (readProperties()) {
                        procedureChanged();
                    }
                } catch (IOException ex) {
                    // Unreadable while being saved: looked at again on the next tick.
                }
            }
        }, 250, 250);
    }

    /**
     * True when the file's bytes differ from the ones read before.
     */
    private synchronized boolean readProperties() throws IOException {
        byte[] bytes = Files.readAllBytes(_folder.resolve("instrument.properties"));
        if (Arrays.equals(bytes, _propertiesBytes)) {
            return false;
        }
        Properties properties = new Properties();
        properties.load(new StringReader(new String(bytes, StandardCharsets.UTF_8)));
        _properties = properties;
        _propertiesBytes = bytes;
        return true;
    }

    private void procedureChanged() {
        _cortex.procedureChanged();
        _statusMessages.set(MercuryRequestId.ModifyProcedureChangedStatus);
        _procedureStatus.set(statusFromProperties());
    }

    private ProcedureStatusData statusFromProperties() {
        return new ProcedureStatusData(ProcedureRunState.valueOf(text("runState", "IDLE")), integer("runningSegment"));
    }

    String text(String key, String otherwise) {
        return _properties.getProperty(key, otherwise).trim();
    }

    int integer(String key) {
        return Integer.parseInt(text(key, "0"));
    }

    float number(String key) {
        return Float.parseFloat(text(key, "0"));
    }

    @Override
    public MercuryObservable<ProcedureStatusData> procedureStatus() {
        return _procedureStatus;
    }

    @Override
    public MercuryObservable<Integer> statusMessages() {
        return _statusMessages;
    }

    @Override
    public IMercuryCortex cortex() {
        return _cortex;
    }

    @Override
    public String model() {
        return _model;
    }

    boolean isOnline() {
        return Boolean.parseBoolean(text("online", "true"));
    }

    /**
     * The model's procedure built from the file, or null when the file names no segments.
     */
    void procedure(IMercuryActionDelegate done) {
        if (!_properties.containsKey("segments")) {
            done.complete(null);
            return;
        }
        List<IMercurySegment> segments = segments();
        int samplePan = integer("samplePan");
        int referencePan = integer("referencePan");
        int panType = integer("panType");
        switch (_model) {
            case "TGA":
                done.complete(new AlvaBexProcedure(segments, samplePan, panType));
                break;
            case "Nano":
                done.complete(new MercuryNanoProcedure(segments, samplePan, panType));
                break;
            case "DSC":
            case "CoinCellDSC":
                done.complete(new SelleViaProcedure(segments, samplePan, referencePan, panType, number("sampleMass")));
                break;
            case "DSCM":
                boolean[] use = new boolean[3];
                int[] pans = new int[3];
                float[] masses = new float[3];
                for (int i = 0; i < 3; i++) {
                    String sample = "sample" + "ABC".charAt(i) + ".";
                    use[i] = Boolean.parseBoolean(text(sample + "use", "false"));
                    pans[i] = integer(sample + "pan");
                    masses[i] = number(sample + "mass");
                }
                done.complete(new SelleViaMProcedure(segments, use, pans, masses, referencePan, panType));
                break;
            case "SDT":
                done.complete(new ZalvaRixProcedure(segments, samplePan, referencePan, panType));
                break;
            default:
                done.complete(null);
        }
    }

    /**
     * The file's segment texts, blank ones left out.
     */
    private List<IMercurySegment> segments() {
        List<IMercurySegment> segments = new ArrayList<>();
        for (String segment : text("segments", "").split("\\|")) {
            if (!segment.isBlank()) {
                segments.add(segment::trim);
            }
        }
        return segments;
    }

    /**
     * Hands folder/name to the file and answers true, or answers false when there is no such file.
     */
    void readFile(MercuryFile file, IMercuryAction<Boolean> done) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(_folder.resolve(file.name()));
        } catch (IOException ex) {
            done.action(false);
            return;
        }
        file.setByteBuffer(ByteBuffer.wrap(bytes));
        done.action(true);
    }

    /**
     * Moves to the next segment, the last one staying, and reports the new status.
     */
    void gotoNextSegment() {
        ProcedureStatusData status = _procedureStatus.get();
        int last = segments().size() - 1;
        _procedureStatus.set(new ProcedureStatusData(status.runState, Math.min(status.curSegmentIndex + 1, last)));
        _statusMessages.set(MercuryRequestId.ProcedureStatusChangedStatus);
    }
}
