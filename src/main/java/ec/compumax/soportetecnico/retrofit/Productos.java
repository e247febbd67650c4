/*
 * Maps one JSON object onto seven String fields through Gson's @SerializedName, each reachable
 * through a getter and setter that pass the value through without checks.
 */
package ec.compumax.soportetecnico.retrofit;

import com.google.gson.annotations.SerializedName;

public class Productos {
    /**
     * codigo and iditem are separate keys, and neither is checked against or filled from the
     * other.
     */
    @SerializedName("codigo") String codigo;
    @SerializedName("iditem") String iditem;
    @SerializedName("nitem") String nitem;
    /**
     * iva, pventa and saldo are held as text, so any arithmetic on them needs parsing first, and
     * an absent key yields null rather than zero.
     */
    @SerializedName("iva") String iva;
    @SerializedName("ubicacion") String ubicacion;
    @SerializedName("pventa") String pventa;
    @SerializedName("saldo") String saldo;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

    public String getIditem() {
        return iditem;
    }

    public void setIditem(String iditem) {
        this.iditem = iditem;
    }

    public String getNitem() {
        return nitem;
    }

    public void setNitem(String nitem) {
        this.nitem = nitem;
    }

    public String getIva() {
        return iva;
    }

    public void setIva(String iva) {
        this.iva = iva;
    }

    public String getPventa() {
        return pventa;
    }

    public void setPventa(String pventa) {
        this.pventa = pventa;
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }
}
