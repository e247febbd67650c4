/*
 * Carries one record bound from JSON by @SerializedName, with every field exposed through getters
 * and setters that add no checks. The three numeric fields use different types: idtarea is an int,
 * prioridad a primitive double and estado a boxed Double, and the type decides how an absent key
 * shows up. All other values, fecha included, stay as text.
 */
package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

public class Tareas {
    /**
     * A missing idtarea key leaves 0, which cannot be told apart from a real id of zero.
     */
    @SerializedName("idtarea") int idtarea;
    @SerializedName("observaciones") String observaciones;
    @SerializedName("asignar") String asignar;
    @SerializedName("titulo") String titulo;
    @SerializedName("detalle") String detalle;
    @SerializedName("usuario") String usuario;
    @SerializedName("archivo") String archivo;
    @SerializedName("nusuario") String nusuario;
    @SerializedName("nasigna") String nasigna;
    /**
     * prioridad falls back to 0.0 when the key is absent, and being primitive it can never hold
     * null.
     */
    @SerializedName("prioridad") double prioridad;
    /**
     * estado is a boxed Double, so it is null when absent, and unboxing it, as in double e =
     * getEstado(), then throws NullPointerException.
     */
    @SerializedName("estado") Double estado;
    @SerializedName("fecha") String fecha;

    public String getNusuario() {
        return nusuario;
    }

    public void setNusuario(String nusuario) {
        this.nusuario = nusuario;
    }

    public String getNasigna() {
        return nasigna;
    }

    public void setNasigna(String nasigna) {
        this.nasigna = nasigna;
    }

    public int getIdtarea() {
        return idtarea;
    }

    public void setIdtarea(int idtarea) {
        this.idtarea = idtarea;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public Double getEstado() {
        return estado;
    }

    public void setEstado(Double estado) {
        this.estado = estado;
    }

    public String getAsignar() {
        return asignar;
    }

    public void setAsignar(String asignar) {
        this.asignar = asignar;
    }

    public String getArchivo() {
        return archivo;
    }

    public void setArchivo(String archivo) {
        this.archivo = archivo;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public double getPrioridad() {
        return prioridad;
    }

    public void setPrioridad(double prioridad) {
        this.prioridad = prioridad;
    }
}
