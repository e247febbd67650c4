package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of inserta_cliente.php. respuesta is an int: 1 means the client was saved, any other
 * value (or an absent key, read as 0) means it was not.
 */
public class Clientes {
    @SerializedName("respuesta") int respuesta;

    public int getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(int respuesta) {
        this.respuesta = respuesta;
    }
}
