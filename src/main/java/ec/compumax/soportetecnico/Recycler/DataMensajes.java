package ec.compumax.soportetecnico.Recycler;

import java.util.Date;

/**
 * One row of a message list: a conversation or a group. idmensaje is the partner's usuario or the
 * group's id; estado is boxed and stays null when the message has none.
 */
public class DataMensajes {
    String nombre, mensaje, idmensaje, fotoGrupo;
    Date fecha;
    Double estado;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public Double getEstado() {
        return estado;
    }

    public void setEstado(Double estado) {
        this.estado = estado;
    }

    public String getIdmensaje() {
        return idmensaje;
    }

    public void setIdmensaje(String idmensaje) {
        this.idmensaje = idmensaje;
    }

    public String getFotoGrupo() {
        return fotoGrupo;
    }

    public void setFotoGrupo(String fotoGrupo) {
        this.fotoGrupo = fotoGrupo;
    }
}
