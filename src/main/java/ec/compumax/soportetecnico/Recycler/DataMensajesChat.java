/*
 * Carries one chat message as plain fields: sender, receiver, text, nsender, foto, audio, file and
 * image attachments, narchivoAdjunto, a Date time, estado and borrado, the visto list and
 * idMensaje. Getters and setters only read and write these fields, with no checks.
 */
package ec.compumax.soportetecnico.Recycler;

import java.util.ArrayList;
import java.util.Date;

public class DataMensajesChat {
    String sender, receiver, mensaje, nsender, foto, audioAdjunto, narchivoAdjunto, archivoAdjunto, imgAdjunto, idMensaje;
    Date tiempo;
    /**
     * Boxed Doubles, so they can be null when unset; comparing one to a number without checking
     * for null first throws a NullPointerException on unboxing.
     */
    Double estado, borrado;
    /**
     * The getter returns this same list, so changes made through it change the message.
     */
    ArrayList<String> vistoArrayList;

    public Double getBorrado() {
        return borrado;
    }

    public void setBorrado(Double borrado) {
        this.borrado = borrado;
    }

    public ArrayList<String> getVistoArrayList() {
        return vistoArrayList;
    }

    public void setVistoArrayList(ArrayList<String> vistoArrayList) {
        this.vistoArrayList = vistoArrayList;
    }

    public String getIdMensaje() {
        return idMensaje;
    }

    public void setIdMensaje(String idMensaje) {
        this.idMensaje = idMensaje;
    }

    public Double getEstado() {
        return estado;
    }

    public void setEstado(Double estado) {
        this.estado = estado;
    }

    public String getNsender() {
        return nsender;
    }

    public void setNsender(String nsender) {
        this.nsender = nsender;
    }

    public String getAudioAdjunto() {
        return audioAdjunto;
    }

    public void setAudioAdjunto(String audioAdjunto) {
        this.audioAdjunto = audioAdjunto;
    }

    public String getNarchivoAdjunto() {
        return narchivoAdjunto;
    }

    public void setNarchivoAdjunto(String narchivoAdjunto) {
        this.narchivoAdjunto = narchivoAdjunto;
    }

    public String getArchivoAdjunto() {
        return archivoAdjunto;
    }

    public void setArchivoAdjunto(String archivoAdjunto) {
        this.archivoAdjunto = archivoAdjunto;
    }

    public String getImgAdjunto() {
        return imgAdjunto;
    }

    public void setImgAdjunto(String imgAdjunto) {
        this.imgAdjunto = imgAdjunto;
    }

    public Date getTiempo() {
        return tiempo;
    }

    public void setTiempo(Date tiempo) {
        this.tiempo = tiempo;
    }

    /**
     * Sets only the four given fields; time, attachments, flags, seen list and id stay null.
     */
    public DataMensajesChat(String sender, String receiver, String mensaje, String foto) {
        this.sender = sender;
        this.receiver = receiver;
        this.mensaje = mensaje;
        this.foto = foto;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public DataMensajesChat() {
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
}
