package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of inserta_tarea.php, actualiza_tarea.php and inserta_tarea_doc.php. respuesta is an int
 * as in TareasArchivos: 1 means success, any other value (or an absent key, read as 0) failure.
 * idtarea is the id of the task that inserta_tarea.php created, and 0 in the other replies.
 */
public class TareasBase {
    @SerializedName("respuesta") int respuesta;
    @SerializedName("idtarea") int idtarea;

    public int getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(int respuesta) {
        this.respuesta = respuesta;
    }

    public int getIdtarea() {
        return idtarea;
    }

    public void setIdtarea(int idtarea) {
        this.idtarea = idtarea;
    }
}
