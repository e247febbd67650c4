/*
 * A plain mutable bean of five Strings: Java's default constructor leaves each field null, each
 * setter overwrites one field, and each getter returns it as last set.
 */
package ec.compumax.soportetecnico.retrofit;

/**
 * A staff member of personal_compumax: name, role, photo URL, usuario and the document id.
 */
public class Personal {
    /**
     * The fields are package-private, so code in this package can read and write them directly as
     * well as through the accessors.
     */
    String npersonal, cargo, imagen, usuario, idusuario;

    public String getNpersonal() {
        return npersonal;
    }

    public void setNpersonal(String npersonal) {
        this.npersonal = npersonal;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public void setIdusuario(String idusuario) {
        this.idusuario = idusuario;
    }
}
