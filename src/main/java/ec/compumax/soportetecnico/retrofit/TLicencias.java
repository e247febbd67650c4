/*
 * Binds idlicencia, nlicencia and respuesta from JSON keys of the same spelling, all as Strings,
 * each with a plain getter and setter.
 */
package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

public class TLicencias {
    @SerializedName("idlicencia") String idlicencia;
    @SerializedName("nlicencia") String nlicencia;
    @SerializedName("respuesta") String respuesta;

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    public String getNlicencia() {
        return nlicencia;
    }

    public void setNlicencia(String nlicencia) {
        this.nlicencia = nlicencia;
    }

    public String getIdlicencia() {
        return idlicencia;
    }

    public void setIdlicencia(String idlicencia) {
        this.idlicencia = idlicencia;
    }

    /**
     * Setting only the name here leaves idlicencia and respuesta null, so an object built this way
     * carries no id.
     */
    public TLicencias(String nlicencia) {
        this.nlicencia = nlicencia;
    }

    /**
     * Returns nlicencia alone, so printing or listing the object shows just that name and nothing
     * of the id.
     */
    @Override
    public String toString() {
        return nlicencia;
    }
}
