/*
 * Holds a category's id, name and image reference as plain strings; the accessors only read and
 * write them, with no checks, and every field starts null.
 */
package ec.compumax.soportetecnico.Recycler;

public class DataCategoria {
    String idcategoria, ncategoria, imagen;

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getNcategoria() {
        return ncategoria;
    }

    public void setNcategoria(String ncategoria) {
        this.ncategoria = ncategoria;
    }

    public String getIdcategoria() {
        return idcategoria;
    }

    public void setIdcategoria(String idcategoria) {
        this.idcategoria = idcategoria;
    }
}
