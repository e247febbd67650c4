/*
 * Holds a canton id and name. toString returns only the name, so a widget that renders items by
 * toString shows the name.
 */
package ec.compumax.soportetecnico.retrofit;

public class Cantones {

    String idcanton;
    String ncanton;

    public String getIdcanton() {
        return idcanton;
    }

    public void setIdcanton(String idcanton) {
        this.idcanton = idcanton;
    }

    public String getNcanton() {
        return ncanton;
    }

    public void setNcanton(String ncanton) {
        this.ncanton = ncanton;
    }
    /**
     * Sets only the name, so the id stays null.
     */
    public Cantones(String ncanton) {this.ncanton = ncanton;}
    @Override
    public String toString() {
        return ncanton;
    }
}
