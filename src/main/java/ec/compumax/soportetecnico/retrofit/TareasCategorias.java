/*
 * Holds five values with no @SerializedName and no constructor, so any JSON binding depends on the
 * field names as written, and a new instance starts with its ints at 0 and its Strings null.
 */
package ec.compumax.soportetecnico.retrofit;

public class TareasCategorias {
    int idtcategoria;
    String ntcategoria;
    /**
     * color is stored exactly as given, and no format is checked.
     */
    String color;
    int asignada;
    /**
     * idtcategoriap is a String while idtcategoria is an int, so matching one against the other
     * needs a conversion such as Integer.parseInt or String.valueOf.
     */
    String idtcategoriap;

    public int getIdtcategoria() {
        return idtcategoria;
    }

    public void setIdtcategoria(int idtcategoria) {
        this.idtcategoria = idtcategoria;
    }

    public int getAsignada() {
        return asignada;
    }

    public void setAsignada(int asignada) {
        this.asignada = asignada;
    }

    public String getNtcategoria() {
        return ntcategoria;
    }

    public void setNtcategoria(String ntcategoria) {
        this.ntcategoria = ntcategoria;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIdtcategoriap() {
        return idtcategoriap;
    }

    public void setIdtcategoriap(String idtcategoriap) {
        this.idtcategoriap = idtcategoriap;
    }
}
