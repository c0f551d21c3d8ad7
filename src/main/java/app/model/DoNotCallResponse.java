package app.model;

/** Reply of the do-not-call calls (1257, 1258): the member's choice, 1 to 5 as SettingsFragment numbers them. */
public class DoNotCallResponse extends GenericResponse {
    public String DNDVAL;
}
