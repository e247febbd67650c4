/*
 * Declares the HTTP endpoints Retrofit turns into calls. Each method names a PHP script relative
 * to the client's base URL. Methods marked FormUrlEncoded send their Field parameters as a form
 * body, and GET methods send no parameters. Each returns a Call that sends nothing until it is
 * executed or enqueued; the reply is parsed into the declared model type by the configured
 * converter. Several Java names are overloaded, and the argument types decide which script is hit.
 */
package ec.compumax.soportetecnico.retrofit;

import ec.compumax.soportetecnico.Recycler.DataOrdenTecnico;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiInterface {

    //INICIA PARTE DE SOPORTE TECNICO Y VENTAS ===========================================================================
    @FormUrlEncoded
    @POST("inserta_cliente.php")
    Call<Clientes> insertCliente(
            @Field("grupo") int grupo,
            @Field("ruc") String ruc,
            @Field("razon") String razon,
            @Field("direccion") String direccion,
            @Field("provincia") String provincia,
            @Field("canton") String canton,
            @Field("ciudad") String ciudad,
            @Field("telefono") String telefono,
            @Field("correo") String correo);

    /**
     * Posts a message for a login and cedula. The reply is parsed as a DataOrdenTecnico.
     */
    @FormUrlEncoded
    @POST("inserta_mensaje.php")
    Call<DataOrdenTecnico> insertMensaje(
            @Field("login") String login,
            @Field("cedula") String cedula,
            @Field("mensaje") String mensaje);

    /**
     * The reply type is Void, so any body is discarded and the caller can only check the HTTP
     * status.
     */
    @FormUrlEncoded
    @POST("actualizaToken_usuario.php")
    Call<Void> updateToken(@Field("login") String login,
                           @Field("tokenid") String tokenid);

    /**
     * Sends a service number and a message text to the notify-all script. The reply is read as an
     * Ordenes.
     */
    @FormUrlEncoded
    @POST("enviar_notificacion_todos.php")
    Call<Ordenes> notificaTodos(
            @Field("servicio") int servicio,
            @Field("mensaje") String mensaje);

    //TERMINA PARTE DE SOPORTE TECNICO Y VENTAS ===========================================================================

    //INICIA PARTE DE ORDENES DE SERVICIO ===========================================================================
    @GET("tecnico/cargar_tecnico.php")
    public Call<List<Tecnico>> getTecnico();

    /**
     * The provinces loaded here supply the idprovincia that getCantones and getCiudades expect as
     * a string.
     */
    @GET("tecnico/cargar_provincias.php")
    public Call<List<Provincias>> getProvincias();

    @FormUrlEncoded
    @POST("tecnico/cargar_cantones.php")
    public Call<List<Cantones>> getCantones(@Field("idprovincia") String idprovincia);

    /**
     * Cities are filtered by both province and canton ids, so both must be known first.
     */
    @FormUrlEncoded
    @POST("tecnico/cargar_ciudades.php")
    public Call<List<Ciudades>> getCiudades(@Field("idprovincia") String idprovincia,
                                            @Field("idcanton") String idcanton);
    /**
     * This overload takes an int page and a like text and calls cargar_clientes.php. The
     * String-only overload further down calls cargar_clientes_ruc.php.
     */
    @FormUrlEncoded
    @POST("tecnico/cargar_clientes.php")
    public Call<List<Licencias>> getClientes(@Field("page") int page, @Field("like") String like);

    @GET("tecnico/cargar_tequipos.php")
    public Call<List<TEquipos>> getTequipos();

    @FormUrlEncoded
    @POST("tecnico/cargar_equipos.php")
    public Call<List<Equipos>> getEquipos(@Field("ruc") String ruc);

    /**
     * Like getEquipos, but also filtered by equipment type id, which is sent as a string.
     */
    @FormUrlEncoded
    @POST("tecnico/cargar_equipos_filtro.php")
    public Call<List<Equipos>> getEquiposFiltro(@Field("ruc") String ruc, @Field("idtequipo") String idtequipo);

    @GET("tecnico/cargar_tlicencias.php")
    public Call<List<TLicencias>> getTlicencias();

    @FormUrlEncoded
    @POST("tecnico/cargar_detalle_licencia.php")
    public Call<List<Licencias>> getDetalleLicencia(@Field("idlicenciacliente") String idlicenciacliente);

    @FormUrlEncoded
    @POST("tecnico/cargar_clientes_ruc.php")
    public Call<List<Licencias>> getClientes(@Field("ruc") String ruc);

    /**
     * All three filters, including the day count, are sent as strings.
     */
    @FormUrlEncoded
    @POST("tecnico/cargar_licencias.php")
    public Call<List<Licencias>> getLicencias(@Field("idlicencia") String idlicencia, @Field("ruc") String ruc,
                                              @Field("dias") String dias);

    @FormUrlEncoded
    @POST("tecnico/inserta_licencia.php")
    public Call<Licencias> insertLicencia(
            @Field("idlicencia") int idlicencia,
            @Field("ruc") String ruc,
            @Field("idequipo") int idequipo,
            @Field("clave") String clave,
            @Field("fecha") String fecha,
            @Field("detalle") String detalle);

    /**
     * The path has no "tecnico/" prefix, unlike the other licence scripts.
     */
    @FormUrlEncoded
    @POST("actualiza_licencia.php")
    public Call<Licencias> updateLicencia(
            @Field("idlicencia") String idlicencia,
            @Field("serie") String serie);

    @FormUrlEncoded
    @POST("tecnico/cargar_orden.php")
    public Call<List<Ordenes>> getOrdenes(@Field("idtecnico") String idtecnico);

    @FormUrlEncoded
    @POST("tecnico/cargar_orden_estado.php")
    public Call<List<Ordenes>> getOrdenesEstado(@Field("idtecnico") String idtecnico, @Field("estado") String estado);

    @FormUrlEncoded
    @POST("tecnico/cargar_orden_clientes.php")
    public Call<List<Ordenes>> getOrdenesCliente(@Field("ruc") String ruc);

    @FormUrlEncoded
    @POST("tecnico/cargar_orden_tecnico.php")
    public Call<List<DataOrdenTecnico>> getOrdenesTecnico(@Field("idorden") String idorden);

    /**
     * A POST with no fields and no FormUrlEncoded mark, so the request carries no form parameters.
     */
    @POST("tecnico/cargar_solicitud.php")
    public Call<List<Solicitudes>> getSolicitudes();

    /**
     * The photo and its name travel as plain form strings, not as a multipart file.
     */
    @FormUrlEncoded
    @POST("tecnico/inserta_equipo.php")
    public Call<Equipos> insertEquipo(
            @Field("idtequipo") int idtequipo,
            @Field("ruc") String ruc,
            @Field("marca") String marca,
            @Field("modelo") String modelo,
            @Field("especificaciones") String especificaciones,
            @Field("observaciones") String observaciones,
            @Field("foto") String foto,
            @Field("nfoto") String nfoto,
            @Field("departamento") String departamento);


    /**
     * Creates a service order. The service, status and equipment are sent as ints, and the dates
     * as strings in whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST("inserta_orden.php")
    public Call<Ordenes> insertOrden(
            @Field("servicio") int servicio,
            @Field("fecha") String fecha,
            @Field("ruc") String ruc,
            @Field("nombre") String nombre,
            @Field("direccion") String direccion,
            @Field("telefono") String telefono,
            @Field("detalle") String detalle,
            @Field("problema") String problema,
            @Field("fechae") String fechae,
            @Field("tecnico") String tecnico,
            @Field("estado") int estado,
            @Field("equipo") int equipo);

    @FormUrlEncoded
    @POST("tecnico/insertainforme.php")
    public Call<DataOrdenTecnico> insertInforme(
            @Field("idorden") String idorden,
            @Field("idtecnico") String idtecnico,
            @Field("informe") String informe,
            @Field("valor") String valor);


    //CON IMAGEN
    @Multipart
    @POST("inserta_tarea_doc.php")
    public Call<TareasBase> insertDocument (@Part MultipartBody.Part file);


    /**
     * Creates a task with its title, detail, status, priority, file fields and assignment fields,
     * plus both the category id and the assigned-category id.
     */
    @FormUrlEncoded
    @POST("inserta_tarea.php")
    public Call<TareasBase> insertTarea(
            @Field("login") String login,
            @Field("titulo") String titulo,
            @Field("detalle") String detalle,
            @Field("estado") int estado,
            @Field("archivo") String archivo,
            @Field("narchivo") String narchivo,
            @Field("asigna") String asigna,
            @Field("prioridad") int prioridad,
            @Field("idtcategoria") int idtcategoria,
            @Field("idtcatasigna") int idtcatasigna);

    /**
     * Stores a file name and link for a task. The link is what AdapterTareasArchivos opens when
     * the name is tapped.
     */
    @FormUrlEncoded
    @POST("inserta_tarea_archivo.php")
    public Call<TareasArchivos> insertArchivo(
            @Field("idtarea") int idtarea,
            @Field("narchivo") String narchivo,
            @Field("enlace") String enlace);

    /**
     * The Java parameter narchivo is sent under the form field "archivo".
     */
    @FormUrlEncoded
    @POST("actualiza_tarea.php")
    public Call<TareasBase> updateTarea(
            @Field("idtarea") int idtarea,
            @Field("observaciones") String observaciones,
            @Field("titulo") String titulo,
            @Field("detalle") String detalle,
            @Field("prioridad") int prioridad,
            @Field("archivo") String narchivo,
            @Field("tipo") int tipo);

    /**
     * The color should be one of the keywords AdapterTareasCategorias maps: info, warning,
     * success, danger or primary. Any other value is shown with the default blue. An asignada of 1
     * makes the card open the assigned-tasks screen.
     */
    @FormUrlEncoded
    @POST("insertar_categoria.php")
    public Call<TareasCategorias> insertCategoria(
            @Field("ntcategoria") String ntcategoria,
            @Field("color") String color,
            @Field("login") String login,
            @Field("activo") int activo,
            @Field("asignada") int asignada);

    @GET("tecnico/cargar_grupos.php")
    public Call<List<Grupos>> getGrupos();

    /**
     * The category id is a double, and a non-String Field is sent as its String.valueOf text, so 3
     * is sent as "3.0".
     */
    @FormUrlEncoded
    @POST("cargar_tareas.php")
    public Call<List<Tareas>> getTareas(
            @Field("usuario") String usuario,
            @Field("idtcategoria") double idtcategoria,
            @Field("estado") int estado);

    /**
     * Both the assigned-category id and the status are doubles here, so they are sent with a
     * decimal part, for example "2.0".
     */
    @FormUrlEncoded
    @POST("cargar_tareas_asignadas_estado.php")
    public Call<List<Tareas>> getTareasAsignadas(
            @Field("usuario") String usuario,
            @Field("asigna") String asigna,
            @Field("idtcatasigna") double idtcatasigna,
            @Field("estado") double estado);

    /**
     * This three-argument overload hits cargar_tareas_asigna.php. The four-argument one below,
     * with a status, hits cargar_tareas_asigna_estado.php.
     */
    @FormUrlEncoded
    @POST("cargar_tareas_asigna.php")
    public Call<List<Tareas>> getTareasAsigna(
            @Field("usuario") String usuario,
            @Field("asigna") String asigna,
            @Field("idtcategoria") double idtcategoria);

    @FormUrlEncoded
    @POST("cargar_tareas_asigna_estado.php")
    public Call<List<Tareas>> getTareasAsigna(
            @Field("usuario") String usuario,
            @Field("asigna") String asigna,
            @Field("idtcategoria") double idtcategoria,
            @Field("estado") double estado);

    /**
     * Returns the files of one task, in the form AdapterTareasArchivos displays.
     */
    @FormUrlEncoded
    @POST("cargar_tareas_archivos.php")
    public Call<List<TareasArchivos>> getTareasArchivos(@Field("idtarea") int idtarea);

    /**
     * Loads the categories for one login, which AdapterTareasCategorias then shows.
     */
    @FormUrlEncoded
    @POST("cargar_tareas_categorias.php")
    public Call<List<TareasCategorias>> getCategorias(@Field("login") String login);

    /**
     * Unlike insertInforme, which takes a String idorden, this identifies the order by an int sent
     * as "orden".
     */
    @FormUrlEncoded
    @POST("tecnico/eliminainforme.php")
    public Call<DataOrdenTecnico> deleteInforme(@Field("orden") int orden);

    @FormUrlEncoded
    @POST("tecnico/actualizainforme.php")
    public Call<DataOrdenTecnico> updateInforme(@Field("orden") int orden,
                                                @Field("informe") String informe,
                                                @Field("valor") String valor);

    /**
     * Changes an order's status and sends the acting login with it.
     */
    @FormUrlEncoded
    @POST("tecnico/actualizaorden.php")
    public Call<DataOrdenTecnico> updateOrden(
            @Field("login") String login,
            @Field("idorden") String idorden,
            @Field("estado") int estado);

    /**
     * AdapterTareasArchivos treats a reply whose respuesta is 1 as a successful delete.
     */
    @FormUrlEncoded
    @POST("eliminar_tarea_archivo.php")
    public Call<TareasArchivos> deleteArchivo(@Field("idarchivo") int idarchivo);


    //PARA VENTAS INDIVIDUALES COSTOS
    @FormUrlEncoded
    @POST("precios/cargar_productos.php")
    public Call<List<Productos>> getProductos(@Field("idproducto") String idproducto,
                                              @Field("stock") String stock);

}
