/*
 * Binds two int ids, a name, a link string and an int respuesta from JSON keys through
 * @SerializedName, each with a plain getter and setter.
 */
package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

public class TareasArchivos {
    /**
     * idtarea has the same key and int type as Tareas.idtarea, so the two can be compared with ==
     * directly.
     */
    @SerializedName("idtarea") int idtarea;
    @SerializedName("idarchivo") int idarchivo;
    @SerializedName("narchivo") String narchivo;
    @SerializedName("enlace") String enlace;
    /**
     * respuesta is an int here, unlike the String respuesta of the other classes, so an absent key
     * reads as 0 and a non-numeric JSON value fails to bind.
     */
    @SerializedName("respuesta") int respuesta;

    public int getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(int respuesta) {
        this.respuesta = respuesta;
    }

    public int getIdarchivo() {
        return idarchivo;
    }

    public void setIdarchivo(int idarchivo) {
        this.idarchivo = idarchivo;
    }

    public int getIdtarea() {
        return idtarea;
    }

    public void setIdtarea(int idtarea) {
        this.idtarea = idtarea;
    }

    public String getNarchivo() {
        return narchivo;
    }

    public void setNarchivo(String narchivo) {
        this.narchivo = narchivo;
    }

    public String getEnlace() {
        return enlace;
    }

    public void setEnlace(String enlace) {
        this.enlace = enlace;
    }
}
