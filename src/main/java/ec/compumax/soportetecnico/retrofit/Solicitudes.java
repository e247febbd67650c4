package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Service request of tecnico/cargar_solicitud.php. ruc, nombre, direccion, referencia and
 * telefono describe who made the request; rucc, razonsocial, direccionc, telefonoc and correo the
 * client it is for. ntsolicitud is the request type and nesolicitud its state. Every value is a
 * String, null when its key is absent.
 */
public class Solicitudes {
    @SerializedName("fecha") String fecha;
    @SerializedName("detalle") String detalle;
    @SerializedName("nesolicitud") String nesolicitud;
    @SerializedName("ntsolicitud") String ntsolicitud;
    @SerializedName("ruc") String ruc;
    @SerializedName("nombre") String nombre;
    @SerializedName("direccion") String direccion;
    @SerializedName("referencia") String referencia;
    @SerializedName("telefono") String telefono;
    @SerializedName("rucc") String rucc;
    @SerializedName("razonsocial") String razonsocial;
    @SerializedName("direccionc") String direccionc;
    @SerializedName("telefonoc") String telefonoc;
    @SerializedName("correo") String correo;

    public String getFecha() {
        return fecha;
    }

    public String getDetalle() {
        return detalle;
    }

    public String getNesolicitud() {
        return nesolicitud;
    }

    public String getNtsolicitud() {
        return ntsolicitud;
    }

    public String getRuc() {
        return ruc;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getReferencia() {
        return referencia;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getRucc() {
        return rucc;
    }

    public String getRazonsocial() {
        return razonsocial;
    }

    public String getDireccionc() {
        return direccionc;
    }

    public String getTelefonoc() {
        return telefonoc;
    }

    public String getCorreo() {
        return correo;
    }
}
