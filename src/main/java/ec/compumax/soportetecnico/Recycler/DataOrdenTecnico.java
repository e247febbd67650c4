/*
 * Holds one report of a technician's order as Gson maps it from the server's JSON, each field
 * bound to the key named in its SerializedName. The same class also reads the server's reply to
 * update and delete, where only respuesta is read.
 */
package ec.compumax.soportetecnico.Recycler;

import com.google.gson.annotations.SerializedName;

public class DataOrdenTecnico {
    /**
     * A missing key leaves this int at 0 and the strings at null, since Gson keeps the default
     * value of absent fields.
     */
    @SerializedName("idordentecnico")
    int idordentecnico;

    @SerializedName("fecha")
    String fecha;

    @SerializedName("informe")
    String informe;

    /**
     * valor is kept as text, not as a number, and is shown as is.
     */
    @SerializedName("valor")
    String valor;

    @SerializedName("fecha_notifica")
    String fecha_notifica;

    @SerializedName("notificar")
    String notificar;

    @SerializedName("respuesta")
    String respuesta;

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    public int getIdordentecnico() {
        return idordentecnico;
    }

    public void setIdordentecnico(int idordentecnico) {
        this.idordentecnico = idordentecnico;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getInforme() {
        return informe;
    }

    public void setInforme(String informe) {
        this.informe = informe;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getFecha_notifica() {
        return fecha_notifica;
    }

    public void setFecha_notifica(String fecha_notifica) {
        this.fecha_notifica = fecha_notifica;
    }

    public String getNotificar() {
        return notificar;
    }

    public void setNotificar(String notificar) {
        this.notificar = notificar;
    }
}
