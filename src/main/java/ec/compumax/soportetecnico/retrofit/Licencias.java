package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a client (tecnico/cargar_clientes.php, cargar_clientes_ruc.php) and for a
 * client's licence (cargar_licencias.php, cargar_detalle_licencia.php); it is also the reply of
 * inserta_licencia.php and actualiza_licencia.php, whose respuesta is the String "1" (done) or
 * "0" (not done). Every value is a String, null when its key is absent.
 */
public class Licencias {
    @SerializedName("ruc") String ruc;
    @SerializedName("razonsocial") String razonsocial;
    @SerializedName("direccion") String direccion;
    @SerializedName("telefono") String telefono;
    @SerializedName("correo") String correo;
    /**
     * The client-licence record id, passed on as a String extra.
     */
    @SerializedName("idlicenciacliente") String idlicenciacliente;
    @SerializedName("nlicencia") String nlicencia;
    @SerializedName("clave") String clave;
    /**
     * The licence date; fechac is the date it expires.
     */
    @SerializedName("fechan") String fechan;
    @SerializedName("fechac") String fechac;
    @SerializedName("detalle") String detalle;
    @SerializedName("ntequipo") String ntequipo;
    @SerializedName("marca") String marca;
    @SerializedName("modelo") String modelo;
    @SerializedName("especificaciones") String especificaciones;
    @SerializedName("observaciones") String observaciones;
    @SerializedName("respuesta") String respuesta;

    public Licencias() {
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getRazonsocial() {
        return razonsocial;
    }

    public void setRazonsocial(String razonsocial) {
        this.razonsocial = razonsocial;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public String getIdlicenciacliente() {
        return idlicenciacliente;
    }

    public String getNlicencia() {
        return nlicencia;
    }

    public String getClave() {
        return clave;
    }

    public String getFechan() {
        return fechan;
    }

    public String getFechac() {
        return fechac;
    }

    public String getDetalle() {
        return detalle;
    }

    public String getNtequipo() {
        return ntequipo;
    }

    public String getMarca() {
        return marca;
    }

    public String getModelo() {
        return modelo;
    }

    public String getEspecificaciones() {
        return especificaciones;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public String getRespuesta() {
        return respuesta;
    }
}
