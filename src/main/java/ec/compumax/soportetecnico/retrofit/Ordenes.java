/*
 * Holds one record read from JSON, each field bound by Gson's @SerializedName to the key of the
 * same spelling, with one getter and one setter per field that store and return values unchanged.
 * Every field except servicio is a String, so numbers, dates and coordinates arrive as text and
 * stay text until a caller converts them. A key absent from the JSON leaves its String field null.
 */
package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, so an instance built by hand starts with every
 * String null and servicio at 0.
 */
public class Ordenes {
    @SerializedName("idorden") String idorden;
    @SerializedName("idsolicitud") String idsolicitud;
    @SerializedName("idestado") String idestado;
    @SerializedName("idtecnico") String idtecnico;
    @SerializedName("nestado") String nestado;
    @SerializedName("ntecnico") String ntecnico;
    /**
     * fecha and fecha_entrega are plain strings with no format parsed or checked, so comparing
     * them as dates needs parsing by the caller.
     */
    @SerializedName("fecha") String fecha;
    @SerializedName("nombres") String nombres;
    @SerializedName("telefono") String telefono;
    @SerializedName("direccion") String direccion;
    @SerializedName("detalle_equipo") String detalle_equipo;
    @SerializedName("problema_equipo") String problema_equipo;
    /**
     * latitud and longitud are separate strings, so plotting or measuring needs Double.parseDouble
     * on each, which throws if the value is null or not a number.
     */
    @SerializedName("latitud") String latitud;
    @SerializedName("longitud") String longitud;
    @SerializedName("fecha_entrega") String fecha_entrega;
    /**
     * servicio is the only primitive field, so a missing key leaves 0, which cannot be told apart
     * from a 0 that was actually sent.
     */
    @SerializedName("servicio") int servicio;
    @SerializedName("ruc") String ruc;
    /**
     * respuesta is a String here, as in TEquipos and TLicencias, while TareasArchivos binds the
     * same key to an int.
     */
    @SerializedName("respuesta") String respuesta;

    public String getIdtecnico() {
        return idtecnico;
    }

    public void setIdtecnico(String idtecnico) {
        this.idtecnico = idtecnico;
    }

    public String getNtecnico() {
        return ntecnico;
    }

    public void setNtecnico(String ntecnico) {
        this.ntecnico = ntecnico;
    }

    public int getServicio() {
        return servicio;
    }

    public void setServicio(int servicio) {
        this.servicio = servicio;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getProblema_equipo() {
        return problema_equipo;
    }

    public void setProblema_equipo(String problema_equipo) {
        this.problema_equipo = problema_equipo;
    }

    public String getNestado() {
        return nestado;
    }

    public void setNestado(String nestado) {
        this.nestado = nestado;
    }

    public String getNombres() {
        return nombres;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public String getLatitud() {
        return latitud;
    }

    public void setLatitud(String latitud) {
        this.latitud = latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public String getDetalle_equipo() {
        return detalle_equipo;
    }

    public void setDetalle_equipo(String detalle_equipo) {
        this.detalle_equipo = detalle_equipo;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getFecha_entrega() {
        return fecha_entrega;
    }

    public void setFecha_entrega(String fecha_entrega) {
        this.fecha_entrega = fecha_entrega;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getIdorden() {
        return idorden;
    }

    public void setIdorden(String idorden) {
        this.idorden = idorden;
    }

    public String getIdsolicitud() {
        return idsolicitud;
    }

    public void setIdsolicitud(String idsolicitud) {
        this.idsolicitud = idsolicitud;
    }

    public String getIdestado() {
        return idestado;
    }

    public void setIdestado(String idestado) {
        this.idestado = idestado;
    }
}
