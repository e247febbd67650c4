package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Technician entry of tecnico/cargar_tecnico.php. login is the value kept in the "loginTecnico"
 * preference and sent as an order's technician; toString returns the name, so a spinner shows
 * name.
 */
public class Tecnico {
    @SerializedName("login") String login;
    @SerializedName("name") String name;

    /**
     * Sets only the name, as the spinner needs; login stays null.
     */
    public Tecnico(String name) {
        this.name = name;
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
