/*
 * Holds the preamble values from the instrument file preambleJson.dat: three sample names, an
 * operator and an optional nominal capacity. When contents arrive through setByteBuffer, a 32-bit
 * length prefix followed by that many UTF-8 bytes of a JSON object is decoded, and the known keys
 * are copied into fields.
 */
package SelleVia;

import FendaDex.MercuryBinaryReader;
import FendaDex.MercuryByteBufferBackedInputStream;
import FendaDex.MercuryFile;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SelleViaPreambleJsonFile extends MercuryFile {

    public SelleViaPreambleJsonFile() {
        super("preambleJson.dat");
    }

    JsonParser parser = new JsonParser();

    String _sampleAName;
    String _sampleBName;
    String _sampleCName;
    String _operator;
    /**
     * NaN marks an absent capacity for hasNominalCapacityMah; any real value, zero included,
     * counts as present.
     */
    double _nominalCapacityMah = Double.NaN;

    public String SampleAName() {
        return _sampleAName;
    }

    public String SampleBName() {
        return _sampleBName;
    }

    public String SampleCName() {
        return _sampleCName;
    }

    public String Operator() {
        return _operator;
    }

    public boolean hasNominalCapacityMah() {
        return !Double.isNaN(_nominalCapacityMah);
    }

    public double NominalCapacityMah() {
        return _nominalCapacityMah;
    }

    @Override
    public void setByteBuffer(ByteBuffer value) {
        super.setByteBuffer(value);

        BufferedInputStream bis = new BufferedInputStream(new MercuryByteBufferBackedInputStream(value));
        MercuryBinaryReader reader = new MercuryBinaryReader(bis);
        int len = 0;

        try {
            len = reader.readInt32();
            Logger.getLogger("DefaultLogger").log(Level.INFO, String.format("file size: %d", len));
            // A zero or negative length leaves every field at its default: null names and NaN
            // capacity.
            if (len <= 0) {
                return;
            }
            byte[] jBytes = reader.readBytes(len);

            JsonObject preamble = parser.parse(new String(jBytes, StandardCharsets.UTF_8)).getAsJsonObject();

            Set<String> keys = preamble.keySet();
            // Unknown keys are skipped. Example: {"Operator":"op1","Extra":1} sets only _operator.
            for (String key : keys) {

                switch (key) {
                    case "SampleAName":
                        _sampleAName = preamble.get(key).getAsString();
                        break;
                    case "SampleBName":
                        _sampleBName = preamble.get(key).getAsString();
                        break;
                    case "SampleCName":
                        _sampleCName = preamble.get(key).getAsString();
                        break;
                    case "Operator":
                        _operator = preamble.get(key).getAsString();
                        break;
                    case "NominalCapacityMah":
                        _nominalCapacityMah = preamble.get(key).getAsDouble();
                        break;
                }
            }
        } catch (Exception ex) {
            // Short data, text that is not a JSON object, or a value of the wrong kind ends
            // parsing here with only a log entry; fields assigned before the failure keep their
            // values.
            Logger.getLogger("DefaultLogger").log(Level.INFO, String.format("EXCEPTION ENCOUNTERED DURING PREAMBLE PARSE: %s", ex.getLocalizedMessage()));
        }
    }
}
