/*
 * Holds a city id and name. toString returns only the name, which is what a widget rendering items
 * by toString shows.
 */
package ec.compumax.soportetecnico.retrofit;

public class Ciudades {

    String idciudad;
    String nciudad;

    public String getIdciudad() {
        return idciudad;
    }

    public void setIdciudad(String idciudad) {
        this.idciudad = idciudad;
    }

    public String getNciudad() {
        return nciudad;
    }

    public void setNciudad(String nciudad) {
        this.nciudad = nciudad;
    }
    /**
     * Sets only the name, so the id stays null.
     */
    public Ciudades(String nciudad) {this.nciudad = nciudad;}
    @Override
    public String toString() {
        return nciudad;
    }
}
