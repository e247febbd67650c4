/*
 * Holds a group with an int id and a name. toString returns the name so a widget that lists groups
 * shows it.
 */
package ec.compumax.soportetecnico.retrofit;

public class Grupos {

    int idgrupo;
    String ngrupo;

    public int getIdgrupo() {
        return idgrupo;
    }

    public void setIdgrupo(int idgrupo) {
        this.idgrupo = idgrupo;
    }

    public String getNgrupo() {
        return ngrupo;
    }

    public void setNgrupo(String ngrupo) {
        this.ngrupo = ngrupo;
    }
    /**
     * Sets only the name, so the id keeps the int default of 0.
     */
    public Grupos(String ngrupo) {this.ngrupo = ngrupo;}
    @Override
    public String toString() {
        return ngrupo;
    }
}
