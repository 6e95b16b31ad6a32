package FendaDex;

/**
 * What a page is for; help is looked up by role.
 */
public enum MercuryPageRoleEnum {
    None,
    Empty,
    MethodsPage,
    SampleInfoPage
}
