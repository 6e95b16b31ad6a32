package FendaDex;

import static org.junit.jupiter.api.Assertions.fail;

import StandIn.StandInInstrument;

import com.tainstruments.mercury.common_messages.ProcedureRunState;
import com.tainstruments.mercury.common_messages.ProcedureStatusData;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
 * Builds the program as main does, on a stand-in instrument folder that the test writes, and
 * reads what its window shows.
 */
public final class Bench {
    public static Path folder(String properties) throws Exception {
        Path dir = Files.createTempDirectory("instrument");
        Files.writeString(dir.resolve("instrument.properties"), properties);
        return dir;
    }

    /** A little-endian 32-bit length before each text's UTF-8 bytes. */
    public static byte[] lengthPrefixed(String... texts) {
        ByteBuffer buffer = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        for (String text : texts) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            buffer.putInt(bytes.length).put(bytes);
        }
        byte[] bytes = new byte[buffer.position()];
        buffer.flip().get(bytes);
        return bytes;
    }

    /** The application on the folder, showing its home page. */
    public static MercuryApp home(Path dir) throws Exception {
        MercuryApp app = new MercuryApp(new StandInInstrument(dir));
        edt(app::home);
        return app;
    }

    /** The texts of the home page's Sample tab on a folder with the properties and the preamble file. */
    public static List<String> sampleTab(String properties, String preamble, byte[] bytes) throws Exception {
        Path dir = folder(properties);
        Files.write(dir.resolve(preamble), bytes);
        MercuryApp app = home(dir);
        click((MercuryBasePage) app.currentPage(), "Sample");
        return texts((MercuryBasePage) app.currentPage());
    }

    /** Runs on the event thread, then lets what that queued run too. */
    public static void edt(Runnable run) throws Exception {
        EventQueue.invokeAndWait(run);
        settle();
    }

    public static void settle() throws Exception {
        for (int i = 0; i < 6; i++) {
            EventQueue.invokeAndWait(() -> { });
        }
    }

    /** Waits up to five seconds, letting the event thread run, until the condition holds. */
    public static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not reached");
    }

    /** The texts of the showing labels, in the order of the component tree. */
    public static List<String> texts(Component component) {
        List<String> texts = new ArrayList<>();
        if (component instanceof JLabel && component.isVisible()) {
            texts.add(((JLabel) component).getText());
        }
        if (component instanceof Container && component.isVisible()) {
            for (Component child : ((Container) component).getComponents()) {
                texts.addAll(texts(child));
            }
        }
        return texts;
    }

    public static <T> List<T> all(Component component, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(component)) {
            found.add(type.cast(component));
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                found.addAll(all(child, type));
            }
        }
        return found;
    }

    public static AbstractButton button(Component root, String text) {
        for (AbstractButton button : all(root, AbstractButton.class)) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    public static void click(Component root, String text) throws Exception {
        edt(() -> button(root, text).doClick());
    }

    /** A page that notes the lifecycle calls it gets. */
    @SuppressWarnings("serial")
    public static class Recorder extends MercuryBasePage {
        public final List<String> calls = new ArrayList<>();

        public Recorder(IMercuryApp app, String title, MercuryPageRoleEnum role) {
            super(app, role);
            setTitle(title);
        }

        @Override public void aboutToOpen() { calls.add("open"); }
        @Override public void aboutToShow() { calls.add("show"); }
        @Override public void postShow() { calls.add("post"); }
        @Override public void aboutToClose() { calls.add("close"); }
        @Override public void aboutToRemove() { calls.add("remove"); }
        @Override public void licenseChanged() { calls.add("license"); }
        @Override public void localeChanged() { calls.add("locale"); }
    }

    /** An instrument of the model whose cortex keeps each procedure request until the test answers it. */
    @SuppressWarnings("deprecation")
    public static class HeldInstrument extends Observable implements IMercuryInstrument, IMercuryCortex {
        public final List<IMercuryActionDelegate> requests = new ArrayList<>();
        private final MercuryObservable<ProcedureStatusData> _status = new MercuryObservable<>(new ProcedureStatusData(ProcedureRunState.IDLE, 0));
        private final MercuryObservable<Integer> _messages = new MercuryObservable<>(0);
        private final String _model;

        public HeldInstrument(String model) {
            _model = model;
        }

        @Override public MercuryObservable<ProcedureStatusData> procedureStatus() { return _status; }
        @Override public MercuryObservable<Integer> statusMessages() { return _messages; }
        @Override public IMercuryCortex cortex() { return this; }
        @Override public String model() { return _model; }
        @Override public boolean isOnline() { return true; }
        @Override public void procedure(IMercuryActionDelegate done) { requests.add(done); }
        @Override public void readFile(MercuryFile file, IMercuryAction<Boolean> done) { done.action(false); }
        @Override public void gotoNextSegment() { }
    }
}
