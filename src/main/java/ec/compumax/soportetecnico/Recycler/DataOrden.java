/*
 * Holds one order row for RecyclerOrden, every value as a String. The fields are package-private
 * and have only getters, so only code in the Recycler package can assign them directly.
 */
package ec.compumax.soportetecnico.Recycler;

/**
 * One order row of RecyclerOrden.
 */
public class DataOrden {
    /**
     * Coordinates and ids are Strings too, so a caller that needs a number or a map position must
     * parse latitud and longitud itself; estado and idestado are kept apart.
     */
    String fecha, detalle, estado, nombre, fecentrega, latitud, longitud, direccion, telefono,
            ordenid, solicitudid, problemae, idestado;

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

    public String getFecentrega() {
        return fecentrega;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getOrdenid() {
        return ordenid;
    }

    public String getSolicitudid() {
        return solicitudid;
    }

    public String getProblemae() {
        return problemae;
    }

    public String getIdestado() {
        return idestado;
    }
}
