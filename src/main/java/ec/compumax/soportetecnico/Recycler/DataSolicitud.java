/*
 * Holds a request's date, detail, state and name as Strings, read through getters; only package
 * code assigns them.
 */
package ec.compumax.soportetecnico.Recycler;

/**
 * One service request row of RecyclerSolicitud.
 */
public class DataSolicitud {
    String fecha, detalle, estado, nombre;

    public String getFecha() {
        return fecha;
    }

    public String getDetalle() {
        return detalle;
    }

    public String getEstado() {
        return estado;
    }

    public String getNombre() {
        return nombre;
    }
}
