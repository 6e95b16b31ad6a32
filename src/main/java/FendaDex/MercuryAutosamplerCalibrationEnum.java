/*
 * Declares no constants, so a list of these calibrations can only be empty.
 */
package FendaDex;

public enum MercuryAutosamplerCalibrationEnum {
}
