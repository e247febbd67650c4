/*
 * Holds an id, a name and a respuesta string bound by @SerializedName, with getters and setters
 * that pass values straight through.
 */
package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

public class TEquipos {
    @SerializedName("idtequipo") String idtequipo;
    @SerializedName("ntequipo") String ntequipo;
    @SerializedName("respuesta") String respuesta;

    public String getIdtequipo() {
        return idtequipo;
    }

    public void setIdtequipo(String idtequipo) {
        this.idtequipo = idtequipo;
    }

    public String getNtequipo() {
        return ntequipo;
    }

    public void setNtequipo(String ntequipo) {
        this.ntequipo = ntequipo;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    /**
     * The sole constructor takes only the name, leaving idtequipo and respuesta null until their
     * setters run.
     */
    public TEquipos(String ntequipo) {
        this.ntequipo = ntequipo;
    }

    /**
     * Yields the bare ntequipo, so any code that renders items through toString shows only the
     * name, or the text null when it was never set.
     */
    @Override
    public String toString() {
        return ntequipo;
    }
}
