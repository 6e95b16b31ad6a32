package ZalvaRix;

import FendaDex.MercuryProcedurePreambleFile;

/**
 * The SDT's procedure preamble, in the common preamble format.
 */
public class ZalvaRixProcedurePreambleFile extends MercuryProcedurePreambleFile {
}
