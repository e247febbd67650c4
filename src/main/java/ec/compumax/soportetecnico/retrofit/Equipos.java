/*
 * Holds one equipment record as parsed from the server reply. SerializedName ties each field to
 * its JSON key, so renaming a field does not change the key it reads. Every field is a String,
 * including the reply flag and the id. toString returns nombreEquipo, so a reply that lacks that
 * key makes toString return null.
 */
package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

public class Equipos {

    /**
     * The server's reply flag is kept as text, so callers compare it as a String and not as an
     * int.
     */
    @SerializedName("respuesta")
    String respuesta;
    @SerializedName("idequipo")
    String idequipo;
    @SerializedName("ntequipo")
    String ntequipo;
    @SerializedName("marca")
    String marca;
    @SerializedName("modelo")
    String modelo;
    @SerializedName("especificaciones")
    String especificaciones;
    @SerializedName("nombreEquipo")
    String nombreEquipo;
    @SerializedName("cliente")
    String cliente;


    /**
     * Sets only the display name, and every other field stays null until it is set.
     */
    public Equipos(String nombreEquipo) {
        this.nombreEquipo = nombreEquipo;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getEspecificaciones() {
        return especificaciones;
    }

    public void setEspecificaciones(String especificaciones) {
        this.especificaciones = especificaciones;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }


    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getNombreEquipo() {
        return nombreEquipo;
    }

    public void setNombreEquipo(String nombreEquipo) {
        this.nombreEquipo = nombreEquipo;
    }

    public String getNtequipo() {
        return ntequipo;
    }

    public void setNtequipo(String ntequipo) {
        this.ntequipo = ntequipo;
    }

    public String getIdequipo() {
        return idequipo;
    }

    public void setIdequipo(String idequipo) {
        this.idequipo = idequipo;
    }


    @Override
    public String toString() {
        return nombreEquipo;
    }
}
