/*
 * Enumerates sample pan types, each with a fixed integer code and a display description;
 * intToPanType maps a code back to its constant.
 */
package FendaDex;

public enum MercuryPanType {

    /**
     * Codes 0 to 40 are consecutive; Unknown and UnSet sit apart at 99 and 100, so codes 41 to 98
     * have no constant.
     */
    None(0, "None"),
    TzeroAlum(1, "TzeroAlum"),
    TzeroAlumHermetic(2, "TzeroAlumHermetic"),
    TzeroAlumPinHoleHermetic(3, "TzeroAlumPinHoleHermetic"),
    TzeroAlodAlumHermetic(4, "TzeroAlodAlumHermetic"),
    Aluminum(5, "Aluminum"), 
    AluminumHermetic(6, "AluminumHermetic"), 
    AluminumPinHoleHermetic(7, "AluminumPinHoleHermetic"),
    AlodAluminumHermetic(8, "AlodAluminumHermetic"),
    HighVolume(9, "HighVolume"), 
    PressureCapsule(10, "PressureCapsule"),
    Gold(11, "Gold"),
    GoldHermetic(12, "GoldHermetic"),
    Copper(13, "Copper"),    
    Platinum(14, "Platinum"),
    Graphite(15, "Graphite"), 
    GlassCapillary(16, "GlassCapillary"), 
    SfiAluminum(17, "SfiAluminum"),
	Other(18, "Other"), 
    Platinum110ul(19, "Platinum110ul"),
    Alumina90ul(20, "Alumina90ul"),
    Platinum100ul(21, "Platinum100ul"),
    Alumina100ul(22, "Alumina100ul"),
    Alumina250ul(23, "Alumina250ul"),
    Platinum50ul(24, "Platinum50ul"),
    PlatinumHT(25, "PlatinumHT"),
    SealedAluminum(26, "SealedAluminum"),
    Glass(27, "Glass"),
    MetalizedQuartz(28, "MetalizedQuartz"),
    Alumina40ul(29, "Alumina40ul"),
    Platinum40ul(30, "Platinum40ul"),
    Hemispherical180ul(31, "Hemispherical180ul"),
    TzeroAlLowMass(32, "TzeroAlLowMass"),
    Alumina80ul(33, "Alumina80ul"),
    /**
     * From here on, some descriptions differ from the constant names, e.g. HTPressureCapsule reads
     * "HT Pressure" and SmartSeal reads "Smart-Seal".
     */
    HTPressureCapsule(34, "HT Pressure"),
    Sapphire(35, "Sapphire"), 
    SmartSeal(36, "Smart-Seal"),
    SealedCopper(37, "Sealed Copper"), 
    ClassicAluminum20mm(38, "Classic Aluminum (20 mm)"), 
    CyclingCapsule(39, "Cycling Capsule"),
    StandardCapsule(40, "Standard Capsule"),

    Unknown(99, "Unknown"),
    UnSet(100, "UnSet");
	
	private final int _value;
	private final String _description;
	private MercuryPanType(int value, String description){
		_value = value;
		_description = description;
	}
	
	public int getValue(){
		return _value;
	}
	
	public String getDescription(){
		return _description;
	}
	
	/**
	 * Linear search over values(); returns the constant with that code, or null for a code without
	 * one such as 50, rather than Unknown.
	 */
	public static MercuryPanType intToPanType(int value){
		for (MercuryPanType type : MercuryPanType.values()){
			if (type.getValue() == value){
				return type;
			}
		}
		return null;
	}

}
