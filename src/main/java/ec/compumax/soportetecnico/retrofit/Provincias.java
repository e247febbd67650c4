/*
 * Pairs an id with a name, both Strings, with no @SerializedName, so any JSON mapping relies on
 * the field names as written.
 */
package ec.compumax.soportetecnico.retrofit;

public class Provincias {
    String idprovincia;
    String nprovincia;

    public String getIdprovincia() {
        return idprovincia;
    }

    public void setIdprovincia(String idprovincia) {
        this.idprovincia = idprovincia;
    }

    public String getNprovincia() {
        return nprovincia;
    }

    public void setNprovincia(String nprovincia) {
        this.nprovincia = nprovincia;
    }

    /**
     * The only constructor sets just the name, and idprovincia stays null until setIdprovincia is
     * called.
     */
    public Provincias(String nprovincia) {
        this.nprovincia = nprovincia;
    }

    @Override
    public String toString() {
        return nprovincia;
    }
}
