// Stand-in for the shop's web service (the PHP scripts behind the app's retrofit/ApiInterface),
// for tests and local runs. It is not the shop's service: it answers every path of ApiInterface
// from its own MariaDB database, which it recreates from schema.sql and seed.sql at every start.
package webservices;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server: the JDK's HTTP server on 127.0.0.1, base URL {@code http://127.0.0.1:<port>/},
 * one route per ApiInterface path. Form fields are read as ApiInterface names them; every value
 * goes to SQL as a PreparedStatement parameter. The filtered lists (cargar_equipos_filtro,
 * cargar_licencias) narrow the list by each filter field the app sends.
 *
 * <p>Settings, each a system property or else an environment variable:
 * <ul>
 * <li>{@code webservices.port} / {@code WEBSERVICES_PORT}: HTTP port, default 8089 (0 picks a free one)</li>
 * <li>{@code webservices.db.host} / {@code WEBSERVICES_DB_HOST}: default 127.0.0.1</li>
 * <li>{@code webservices.db.port} / {@code WEBSERVICES_DB_PORT}: default 3306</li>
 * <li>{@code webservices.db.user} / {@code WEBSERVICES_DB_USER}: default root</li>
 * <li>{@code webservices.db.password} / {@code WEBSERVICES_DB_PASSWORD}: default empty</li>
 * <li>{@code webservices.db.name} / {@code WEBSERVICES_DB_NAME}: database it owns, default soportetecnico</li>
 * <li>{@code webservices.documentos} / {@code WEBSERVICES_DOCUMENTOS}: folder for uploaded files,
 * default {@code <java.io.tmpdir>/soportetecnico-documentos}</li>
 * </ul>
 *
 * <p>In-process use: {@link #iniciar()} starts it (or returns the one already running in this
 * JVM), {@link #url()} gives the base URL, {@link #detener()} stops it.
 */
public final class Servidor {

    /** Rows per page of tecnico/cargar_clientes.php. */
    static final int CLIENTES_POR_PAGINA = 10;

    private static Servidor actual;

    private final HttpServer http;
    private final ExecutorService hilos;
    private final String jdbcUrl;
    private final String dbUsuario;
    private final String dbClave;
    private final Path documentos;
    private final Map<String, Ruta> rutas = new HashMap<>();
    private final AtomicInteger secuencia = new AtomicInteger();

    /** One route: answers a request with the JSON to send back. */
    interface Ruta {
        JsonElement atender(Peticion p) throws Exception;
    }

    /** A request: its form fields, its uploaded files, a database connection and its base URL. */
    static final class Peticion {
        final Map<String, String> campos = new HashMap<>();
        final List<Archivo> archivos = new ArrayList<>();
        Connection con;
        String base;

        /** The field as sent, or null when the app did not send it. */
        String texto(String nombre) {
            return campos.get(nombre);
        }

        /** The field, or "" when it was not sent (for optional text columns). */
        String opcional(String nombre) {
            String v = campos.get(nombre);
            return v == null ? "" : v;
        }

        /** A number field; the app sends doubles as "3.0", so any decimal form is accepted. */
        int entero(String nombre, int siFalta) {
            String v = campos.get(nombre);
            if (v == null || v.trim().isEmpty()) return siFalta;
            return new BigDecimal(v.trim()).intValue();
        }

        /** An id field where 0 (or nothing) means "none", stored as NULL. */
        Integer idONulo(String nombre) {
            String v = campos.get(nombre);
            if (v == null || v.trim().isEmpty()) return null;
            int n = new BigDecimal(v.trim()).intValue();
            return n == 0 ? null : n;
        }
    }

    /** One part of a multipart body. */
    static final class Archivo {
        String campo;
        String nombre;
        String tipo;
        byte[] datos;
    }

    // ------------------------------------------------------------------------------------------
    // Start and stop

    public static synchronized Servidor iniciar() throws Exception {
        if (actual == null) {
            actual = new Servidor();
        }
        return actual;
    }

    public static synchronized void detener() {
        if (actual != null) {
            actual.http.stop(0);
            actual.hilos.shutdownNow();
            actual = null;
        }
    }

    /** Starts the server and blocks until the JVM is stopped. */
    public static void main(String[] args) throws Exception {
        Servidor s = iniciar();
        Runtime.getRuntime().addShutdownHook(new Thread(Servidor::detener));
        System.out.println("Stand-in web service listening on " + s.url());
        new CountDownLatch(1).await();
    }

    /** The base URL for the app's "rutaServidor", ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + puerto() + "/";
    }

    public int puerto() {
        return http.getAddress().getPort();
    }

    static String ajuste(String propiedad, String variable, String porDefecto) {
        String v = System.getProperty(propiedad);
        if (v == null || v.isEmpty()) v = System.getenv(variable);
        return v == null || v.isEmpty() ? porDefecto : v;
    }

    private Servidor() throws Exception {
        String host = ajuste("webservices.db.host", "WEBSERVICES_DB_HOST", "127.0.0.1");
        String puertoDb = ajuste("webservices.db.port", "WEBSERVICES_DB_PORT", "3306");
        String base = ajuste("webservices.db.name", "WEBSERVICES_DB_NAME", "soportetecnico");
        if (!base.matches("[A-Za-z0-9_]+")) {
            throw new IllegalArgumentException("Invalid database name: " + base);
        }
        dbUsuario = ajuste("webservices.db.user", "WEBSERVICES_DB_USER", "root");
        dbClave = ajuste("webservices.db.password", "WEBSERVICES_DB_PASSWORD", "");
        documentos = Paths.get(ajuste("webservices.documentos", "WEBSERVICES_DOCUMENTOS",
                Paths.get(System.getProperty("java.io.tmpdir"), "soportetecnico-documentos").toString()))
                .toAbsolutePath().normalize();
        Files.createDirectories(documentos);

        // The port is taken before the database is touched, so a second start on a busy port
        // fails without resetting the database of the server already running there.
        int puerto = Integer.parseInt(ajuste("webservices.port", "WEBSERVICES_PORT", "8089"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        String servidorDb = "jdbc:mariadb://" + host + ":" + puertoDb + "/";
        jdbcUrl = servidorDb + base;
        // Registers the driver as this class loader sees it (each Robolectric sandbox has its own).
        Class.forName("org.mariadb.jdbc.Driver");
        try {
            try (Connection c = DriverManager.getConnection(servidorDb, dbUsuario, dbClave);
                 Statement s = c.createStatement()) {
                s.execute("CREATE DATABASE IF NOT EXISTS `" + base + "` CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci");
            }
            try (Connection c = conectar(); Statement s = c.createStatement()) {
                for (String recurso : new String[] {"schema.sql", "seed.sql"}) {
                    for (String sql : sentencias(leerRecurso(recurso))) {
                        s.execute(sql);
                    }
                }
            }
        } catch (Exception e) {
            http.stop(0);
            throw e;
        }

        registrarRutas();
        hilos = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "webservices-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(hilos);
        http.createContext("/", this::atender);
        http.start();
    }

    Connection conectar() throws SQLException {
        return DriverManager.getConnection(jdbcUrl, dbUsuario, dbClave);
    }

    // ------------------------------------------------------------------------------------------
    // Routes, in ApiInterface's order

    private void registrarRutas() {
        // --- Soporte técnico y ventas
        rutas.put("inserta_cliente.php", p -> respuesta(p, false, null,
                "INSERT INTO clientes (idgrupo, ruc, razonsocial, direccion, idprovincia, idcanton, idciudad, telefono, correo)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                p.idONulo("grupo"), p.texto("ruc"), p.texto("razon"), p.texto("direccion"), p.idONulo("provincia"),
                p.idONulo("canton"), p.idONulo("ciudad"), p.texto("telefono"), p.texto("correo")));
        rutas.put("inserta_mensaje.php", p -> respuesta(p, true, null,
                "INSERT INTO notificaciones (tipo, login, cedula, mensaje, fecha) VALUES ('mensaje', ?, ?, ?, NOW())",
                p.texto("login"), p.texto("cedula"), p.texto("mensaje")));
        rutas.put("actualizaToken_usuario.php", p -> respuesta(p, true, null,
                "UPDATE tecnicos SET tokenid = ? WHERE login = ?", p.texto("tokenid"), p.texto("login")));
        rutas.put("enviar_notificacion_todos.php", p -> respuesta(p, true, null,
                "INSERT INTO notificaciones (tipo, servicio, mensaje, fecha) VALUES ('todos', ?, ?, NOW())",
                p.entero("servicio", 0), p.texto("mensaje")));

        // --- Órdenes de servicio, clientes, equipos y licencias
        rutas.put("tecnico/cargar_tecnico.php", p -> lista(p, "SELECT login, nombre AS name FROM tecnicos ORDER BY nombre"));
        rutas.put("tecnico/cargar_provincias.php", p -> lista(p,
                "SELECT idprovincia, nprovincia FROM provincias ORDER BY nprovincia"));
        rutas.put("tecnico/cargar_cantones.php", p -> lista(p,
                "SELECT idcanton, ncanton FROM cantones WHERE idprovincia = ? ORDER BY ncanton", p.texto("idprovincia")));
        rutas.put("tecnico/cargar_ciudades.php", p -> lista(p,
                "SELECT idciudad, nciudad FROM ciudades WHERE idprovincia = ? AND idcanton = ? ORDER BY nciudad",
                p.texto("idprovincia"), p.texto("idcanton")));
        rutas.put("tecnico/cargar_clientes.php", p -> {
            int pagina = Math.max(1, p.entero("page", 1));
            String like = "%" + p.opcional("like") + "%";
            return lista(p, CLIENTES + " WHERE ruc LIKE ? OR razonsocial LIKE ? ORDER BY razonsocial, ruc LIMIT ? OFFSET ?",
                    like, like, CLIENTES_POR_PAGINA, (pagina - 1) * CLIENTES_POR_PAGINA);
        });
        rutas.put("tecnico/cargar_clientes_ruc.php", p -> lista(p, CLIENTES + " WHERE ruc = ?", p.texto("ruc")));
        rutas.put("tecnico/cargar_tequipos.php", p -> lista(p, "SELECT idtequipo, ntequipo FROM tequipos ORDER BY ntequipo"));
        rutas.put("tecnico/cargar_equipos.php", p -> lista(p,
                EQUIPOS + " WHERE equipos.ruc = ? ORDER BY equipos.idequipo", p.texto("ruc")));
        rutas.put("tecnico/cargar_equipos_filtro.php", p -> {
            List<Object> valores = new ArrayList<>();
            String donde = donde(p, valores, "ruc", "equipos.ruc = ?", "idtequipo", "equipos.idtequipo = ?");
            return lista(p, EQUIPOS + donde + " ORDER BY equipos.idequipo", valores.toArray());
        });
        rutas.put("tecnico/cargar_tlicencias.php", p -> lista(p,
                "SELECT idlicencia, nlicencia FROM tlicencias ORDER BY nlicencia"));
        rutas.put("tecnico/cargar_detalle_licencia.php", p -> lista(p,
                LICENCIAS + " WHERE licencias_clientes.idlicenciacliente = ?", p.texto("idlicenciacliente")));
        rutas.put("tecnico/cargar_licencias.php", p -> {
            List<Object> valores = new ArrayList<>();
            String donde = donde(p, valores, "idlicencia", "licencias_clientes.idlicencia = ?",
                    "ruc", "licencias_clientes.ruc = ?",
                    "dias", "DATE_ADD(NOW(), INTERVAL ? DAY) >= DATE_ADD(fecha, INTERVAL 1 YEAR)");
            return lista(p, LICENCIAS + donde + " ORDER BY licencias_clientes.fecha, licencias_clientes.idlicenciacliente",
                    valores.toArray());
        });
        rutas.put("tecnico/inserta_licencia.php", p -> respuesta(p, true, "idlicenciacliente",
                "INSERT INTO licencias_clientes (idlicencia, ruc, idequipo, clave, fecha, detalle) VALUES (?, ?, ?, ?, ?, ?)",
                p.idONulo("idlicencia"), p.texto("ruc"), p.idONulo("idequipo"), p.texto("clave"), p.texto("fecha"),
                p.opcional("detalle")));
        // The extra licence number is appended to the record's series; the licence lists show the
        // licence name followed by its series, "name/serie1/serie2", as the detail screen does.
        rutas.put("actualiza_licencia.php", p -> {
            String serie = p.opcional("serie").trim();
            if (serie.isEmpty()) return respuestaFallida(true, null);
            return respuesta(p, true, null,
                    "UPDATE licencias_clientes SET series = CONCAT_WS('/', NULLIF(series, ''), ?) WHERE idlicenciacliente = ?",
                    serie, p.texto("idlicencia"));
        });
        rutas.put("tecnico/cargar_orden.php", p -> lista(p,
                ORDENES + " WHERE o.tecnico = ? ORDER BY o.fecha DESC, o.idorden DESC", p.texto("idtecnico")));
        rutas.put("tecnico/cargar_orden_estado.php", p -> lista(p,
                ORDENES + " WHERE o.tecnico = ? AND o.idestado = ? ORDER BY o.fecha DESC, o.idorden DESC",
                p.texto("idtecnico"), p.entero("estado", 0)));
        rutas.put("tecnico/cargar_orden_clientes.php", p -> lista(p,
                ORDENES + " WHERE o.ruc = ? ORDER BY o.fecha DESC, o.idorden DESC", p.texto("ruc")));
        rutas.put("tecnico/cargar_orden_tecnico.php", p -> lista(p,
                "SELECT idordentecnico, DATE_FORMAT(fecha, '%Y-%m-%d %H:%i') AS fecha, informe, valor, fecha_notifica, notificar"
                        + " FROM ordenes_tecnico WHERE idorden = ? ORDER BY fecha, idordentecnico", p.texto("idorden")));
        rutas.put("tecnico/cargar_solicitud.php", p -> lista(p, SOLICITUDES));
        rutas.put("tecnico/inserta_equipo.php", this::insertaEquipo);
        rutas.put("inserta_orden.php", p -> respuesta(p, true, "idorden",
                "INSERT INTO ordenes (servicio, fecha, ruc, nombres, direccion, telefono, detalle_equipo, problema_equipo,"
                        + " fecha_entrega, tecnico, idestado, idequipo) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                p.entero("servicio", 0), p.texto("fecha"), p.texto("ruc"), p.texto("nombre"), p.texto("direccion"),
                p.texto("telefono"), p.texto("detalle"), p.texto("problema"), p.texto("fechae"), p.texto("tecnico"),
                p.entero("estado", 1), p.idONulo("equipo")));
        rutas.put("tecnico/insertainforme.php", p -> respuesta(p, true, "idordentecnico",
                "INSERT INTO ordenes_tecnico (idorden, idtecnico, fecha, informe, valor) VALUES (?, ?, NOW(), ?, ?)",
                p.texto("idorden"), p.texto("idtecnico"), p.texto("informe"), p.texto("valor")));

        // --- Tareas
        rutas.put("inserta_tarea_doc.php", this::insertaDocumento);
        rutas.put("inserta_tarea.php", p -> respuesta(p, false, "idtarea",
                "INSERT INTO tareas (usuario, titulo, detalle, estado, archivo, narchivo, asigna, prioridad, idtcategoria,"
                        + " idtcatasigna, fecha) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())",
                p.texto("login"), p.texto("titulo"), p.opcional("detalle"), p.entero("estado", 0), p.opcional("archivo"),
                p.opcional("narchivo"), p.texto("asigna"), p.entero("prioridad", 3), p.entero("idtcategoria", 0),
                p.entero("idtcatasigna", 0)));
        rutas.put("inserta_tarea_archivo.php", p -> respuesta(p, false, "idarchivo",
                "INSERT INTO tareas_archivos (idtarea, narchivo, enlace) VALUES (?, ?, ?)",
                p.entero("idtarea", 0), p.texto("narchivo"), p.texto("enlace")));
        // tipo is the row type the task screens give a task: 1 (own) and 2 (from someone else) are
        // pending tasks, 3 a task one assigned to others, 4 in process, 5 finished. Saving moves a
        // pending task (tipo 1, 2) to en proceso (estado 1) and one en proceso (tipo 4) to
        // finalizada (estado 2); tipo 3 and 5 keep the task's state. Text fields not sent are kept.
        rutas.put("actualiza_tarea.php", p -> respuesta(p, false, null,
                "UPDATE tareas SET observaciones = COALESCE(?, observaciones), titulo = COALESCE(?, titulo),"
                        + " detalle = COALESCE(?, detalle), prioridad = ?, archivo = COALESCE(?, archivo),"
                        + " estado = CASE ? WHEN 1 THEN 1 WHEN 2 THEN 1 WHEN 4 THEN 2 ELSE estado END"
                        + " WHERE idtarea = ?",
                p.texto("observaciones"), p.texto("titulo"), p.texto("detalle"), p.entero("prioridad", 3),
                p.texto("archivo"), p.entero("tipo", 0), p.entero("idtarea", 0)));
        rutas.put("insertar_categoria.php", p -> respuesta(p, false, "idtcategoria",
                "INSERT INTO tareas_categorias (ntcategoria, color, login, activo, asignada) VALUES (?, ?, ?, ?, ?)",
                p.texto("ntcategoria"), p.opcional("color"), p.texto("login"), p.entero("activo", 1),
                p.entero("asignada", 0)));
        rutas.put("tecnico/cargar_grupos.php", p -> lista(p, "SELECT idgrupo, ngrupo FROM grupos ORDER BY ngrupo"));
        // A login's own tasks filed under one of its categories, in one state (0, 1, 2).
        rutas.put("cargar_tareas.php", p -> lista(p,
                TAREAS + " WHERE t.usuario = ? AND t.idtcategoria = ? AND t.estado = ?" + ORDEN_TAREAS,
                p.texto("usuario"), p.entero("idtcategoria", 0), p.entero("estado", 0)));
        // The "Tareas asignadas" category (idtcatasigna, asignada = 1) of usuario holds the tasks
        // that other people (asigna) gave to usuario.
        rutas.put("cargar_tareas_asignadas_estado.php", p -> lista(p,
                TAREAS + " WHERE t.usuario = ? AND t.asigna <> ? AND t.estado = ? AND EXISTS (SELECT 1 FROM"
                        + " tareas_categorias c WHERE c.idtcategoria = ? AND c.login = t.usuario AND c.asignada = 1)"
                        + ORDEN_TAREAS,
                p.texto("usuario"), p.texto("asigna"), p.entero("estado", 0), p.entero("idtcatasigna", 0)));
        // The tasks asigna gave to other people from one of its categories, in any or one state.
        rutas.put("cargar_tareas_asigna.php", p -> lista(p,
                TAREAS + " WHERE t.asigna = ? AND t.usuario <> ? AND t.idtcategoria = ?" + ORDEN_TAREAS,
                p.texto("asigna"), p.texto("usuario"), p.entero("idtcategoria", 0)));
        rutas.put("cargar_tareas_asigna_estado.php", p -> lista(p,
                TAREAS + " WHERE t.asigna = ? AND t.usuario <> ? AND t.idtcategoria = ? AND t.estado = ?" + ORDEN_TAREAS,
                p.texto("asigna"), p.texto("usuario"), p.entero("idtcategoria", 0), p.entero("estado", 0)));
        rutas.put("cargar_tareas_archivos.php", p -> lista(p,
                "SELECT idtarea, idarchivo, narchivo, enlace FROM tareas_archivos WHERE idtarea = ? ORDER BY idarchivo",
                p.entero("idtarea", 0)));
        rutas.put("cargar_tareas_categorias.php", p -> lista(p,
                "SELECT idtcategoria, ntcategoria, color, asignada FROM tareas_categorias WHERE login = ?"
                        + " ORDER BY asignada DESC, idtcategoria", p.texto("login")));

        // --- Informes y estado de una orden. The adapter shows these two replies as a toast.
        rutas.put("tecnico/eliminainforme.php", p -> mensaje(
                actualizar(p, "DELETE FROM ordenes_tecnico WHERE idordentecnico = ?", p.entero("orden", 0)),
                "Informe eliminado", "No se pudo eliminar el informe"));
        rutas.put("tecnico/actualizainforme.php", p -> mensaje(
                actualizar(p, "UPDATE ordenes_tecnico SET informe = ?, valor = ? WHERE idordentecnico = ?",
                        p.texto("informe"), p.texto("valor"), p.entero("orden", 0)),
                "Informe actualizado", "No se pudo actualizar el informe"));
        // Sets the order's state and makes login (when sent) its technician.
        rutas.put("tecnico/actualizaorden.php", p -> respuesta(p, true, null,
                "UPDATE ordenes SET idestado = ?, tecnico = COALESCE(NULLIF(?, ''), tecnico) WHERE idorden = ?",
                p.entero("estado", 0), p.texto("login"), p.texto("idorden")));
        rutas.put("eliminar_tarea_archivo.php", p -> respuesta(p, false, null,
                "DELETE FROM tareas_archivos WHERE idarchivo = ?", p.entero("idarchivo", 0)));

        // --- Precios: idproducto is the item's id, its bar code, or part of its name; stock "1" keeps
        // only the items in stock.
        rutas.put("precios/cargar_productos.php", p -> {
            String id = p.opcional("idproducto").trim();
            return lista(p, "SELECT items.codigo, items.iditem, items.nitem, items.iva, items.ubicacion, items.pventa,"
                            + " items.saldo FROM items WHERE (items.iditem = ? OR items.codigo = ? OR items.nitem LIKE ?) "
                            + ("1".equals(p.texto("stock")) ? "AND items.saldo > 0" : "") + " ORDER BY items.nitem",
                    id, id, "%" + id + "%");
        });
    }

    private static final String CLIENTES = "SELECT ruc, razonsocial, direccion, telefono, correo FROM clientes";

    private static final String EQUIPOS = "SELECT equipos.idequipo, tequipos.ntequipo, equipos.marca, equipos.modelo,"
            + " equipos.especificaciones, CONCAT(tequipos.ntequipo, ' ', equipos.marca, ' ', equipos.modelo) AS nombreEquipo,"
            + " clientes.razonsocial AS cliente"
            + " FROM equipos JOIN tequipos ON tequipos.idtequipo = equipos.idtequipo"
            + " JOIN clientes ON clientes.ruc = equipos.ruc";

    // The app's conditions name fecha unqualified: only licencias_clientes has that column here.
    private static final String LICENCIAS = "SELECT licencias_clientes.idlicenciacliente,"
            + " CONCAT_WS('/', tlicencias.nlicencia, NULLIF(licencias_clientes.series, '')) AS nlicencia,"
            + " licencias_clientes.clave, licencias_clientes.fecha AS fechan,"
            + " DATE_ADD(licencias_clientes.fecha, INTERVAL 1 YEAR) AS fechac, licencias_clientes.detalle,"
            + " clientes.ruc, clientes.razonsocial, clientes.direccion, clientes.telefono, clientes.correo,"
            + " COALESCE(tequipos.ntequipo, '') AS ntequipo, COALESCE(equipos.marca, '') AS marca,"
            + " COALESCE(equipos.modelo, '') AS modelo, COALESCE(equipos.especificaciones, '') AS especificaciones,"
            + " COALESCE(equipos.observaciones, '') AS observaciones"
            + " FROM licencias_clientes JOIN tlicencias ON tlicencias.idlicencia = licencias_clientes.idlicencia"
            + " JOIN clientes ON clientes.ruc = licencias_clientes.ruc"
            + " LEFT JOIN equipos ON equipos.idequipo = licencias_clientes.idequipo"
            + " LEFT JOIN tequipos ON tequipos.idtequipo = equipos.idtequipo";

    private static final String ORDENES = "SELECT o.idorden, o.idsolicitud, o.idestado, o.tecnico AS idtecnico,"
            + " e.nestado, COALESCE(t.nombre, o.tecnico) AS ntecnico, o.fecha, o.nombres, o.telefono, o.direccion,"
            + " o.detalle_equipo, o.problema_equipo, s.latitud, s.longitud, o.fecha_entrega, o.servicio, o.ruc"
            + " FROM ordenes o JOIN estados_orden e ON e.idestado = o.idestado"
            + " LEFT JOIN tecnicos t ON t.login = o.tecnico"
            + " LEFT JOIN solicitudes s ON s.idsolicitud = o.idsolicitud";

    private static final String SOLICITUDES = "SELECT s.idsolicitud, s.fecha, s.detalle, es.nesolicitud, ts.ntsolicitud,"
            + " s.ruc, s.nombre, s.direccion, s.referencia, s.telefono, COALESCE(s.rucc, '') AS rucc,"
            + " COALESCE(c.razonsocial, '') AS razonsocial, COALESCE(c.direccion, '') AS direccionc,"
            + " COALESCE(c.telefono, '') AS telefonoc, COALESCE(c.correo, '') AS correo"
            + " FROM solicitudes s JOIN tsolicitudes ts ON ts.idtsolicitud = s.idtsolicitud"
            + " JOIN esolicitudes es ON es.idesolicitud = s.idesolicitud"
            + " LEFT JOIN clientes c ON c.ruc = s.rucc ORDER BY s.fecha DESC, s.idsolicitud DESC";

    private static final String TAREAS = "SELECT t.idtarea, t.observaciones, t.asigna AS asignar, t.titulo, t.detalle,"
            + " t.usuario, t.archivo, COALESCE(u.nombre, t.usuario) AS nusuario, COALESCE(a.nombre, t.asigna) AS nasigna,"
            + " t.prioridad, t.estado, DATE_FORMAT(t.fecha, '%Y-%m-%d') AS fecha"
            + " FROM tareas t LEFT JOIN tecnicos u ON u.login = t.usuario LEFT JOIN tecnicos a ON a.login = t.asigna";

    private static final String ORDEN_TAREAS = " ORDER BY t.prioridad, t.fecha DESC, t.idtarea";

    /** Stores the equipment, and its photo (Base64 JPEG in foto, name in nfoto) when one is sent. */
    private JsonElement insertaEquipo(Peticion p) throws Exception {
        String foto = p.opcional("foto").trim();
        byte[] imagen;
        try {
            imagen = foto.isEmpty() ? null : Base64.getMimeDecoder().decode(foto);
        } catch (IllegalArgumentException e) {
            return respuestaFallida(true, "idequipo");
        }
        JsonObject r = respuesta(p, true, "idequipo",
                "INSERT INTO equipos (idtequipo, ruc, marca, modelo, especificaciones, observaciones, nfoto, departamento)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                p.idONulo("idtequipo"), p.texto("ruc"), p.texto("marca"), p.texto("modelo"), p.texto("especificaciones"),
                p.opcional("observaciones"), p.opcional("nfoto"), p.opcional("departamento"));
        if (imagen != null && "1".equals(r.get("respuesta").getAsString())) {
            String nombre = p.opcional("nfoto").isEmpty() ? "equipo.jpg" : p.opcional("nfoto") + ".jpg";
            String narchivo = guardarDocumento(p, imagen, nombre, "image/jpeg");
            actualizar(p, "UPDATE equipos SET foto = ? WHERE idequipo = ?", p.base + "documentos/" + narchivo,
                    r.get("idequipo").getAsString());
        }
        return r;
    }

    /** inserta_tarea_doc.php: stores the uploaded file and answers where it is served. */
    private JsonElement insertaDocumento(Peticion p) throws Exception {
        Archivo a = null;
        for (Archivo x : p.archivos) {
            if (a == null || (a.nombre == null && x.nombre != null)) a = x;
        }
        if (a == null || a.datos.length == 0) return respuestaFallida(false, null);
        String narchivo = guardarDocumento(p, a.datos, a.nombre == null ? a.campo : a.nombre,
                a.tipo == null ? "application/octet-stream" : a.tipo);
        JsonObject r = new JsonObject();
        r.addProperty("respuesta", 1);
        r.addProperty("narchivo", narchivo);
        r.addProperty("enlace", p.base + "documentos/" + narchivo);
        return r;
    }

    /** Writes the file to the documents folder, records it, and returns its name there. */
    private String guardarDocumento(Peticion p, byte[] datos, String nombre, String tipo) throws Exception {
        String limpio = nombre.replaceAll("[^A-Za-z0-9._-]", "_");
        String narchivo = System.currentTimeMillis() + "_" + secuencia.incrementAndGet() + "_" + limpio;
        Files.write(documentos.resolve(narchivo), datos);
        actualizar(p, "INSERT INTO documentos (narchivo, nombre, tipo, tamano, fecha) VALUES (?, ?, ?, ?, NOW())",
                narchivo, nombre, tipo, datos.length);
        return narchivo;
    }

    // ------------------------------------------------------------------------------------------
    // Shared helpers: a query as a JSON array, an insert or update answered with respuesta

    /** Runs the SELECT and gives every row as an object keyed by column label. */
    /**
     * The WHERE clause of a filtered list: for each (field, condition) pair whose field the app sent,
     * the condition, its "?" taking the field's value (added to valores); "" when none was sent.
     */
    static String donde(Peticion p, List<Object> valores, String... camposYCondiciones) {
        StringBuilder sql = new StringBuilder();
        for (int i = 0; i < camposYCondiciones.length; i += 2) {
            String valor = p.texto(camposYCondiciones[i]);
            if (valor == null) continue;
            sql.append(sql.length() == 0 ? " WHERE " : " AND ").append(camposYCondiciones[i + 1]);
            valores.add(valor);
        }
        return sql.toString();
    }

    static JsonArray lista(Peticion p, String sql, Object... parametros) throws SQLException {
        try (PreparedStatement ps = preparar(p.con, sql, false, parametros); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            JsonArray filas = new JsonArray();
            while (rs.next()) {
                JsonObject fila = new JsonObject();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    fila.add(md.getColumnLabel(i), valor(rs, i));
                }
                filas.add(fila);
            }
            return filas;
        }
    }

    private static JsonElement valor(ResultSet rs, int i) throws SQLException {
        Object v = rs.getObject(i);
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        return new JsonPrimitive(rs.getString(i));
    }

    /**
     * Runs an INSERT, UPDATE or DELETE and answers {"respuesta": 1} when it touched a row, else
     * 0 (also when the database refused it). texto gives respuesta as the String "1"/"0", as the
     * models with a String respuesta read it. claveId names the JSON key for the new row's id.
     */
    static JsonObject respuesta(Peticion p, boolean texto, String claveId, String sql, Object... parametros) {
        try (PreparedStatement ps = preparar(p.con, sql, claveId != null, parametros)) {
            if (ps.executeUpdate() < 1) return respuestaFallida(texto, claveId);
            JsonObject r = new JsonObject();
            r.add("respuesta", texto ? new JsonPrimitive("1") : new JsonPrimitive(1));
            if (claveId != null) {
                try (ResultSet k = ps.getGeneratedKeys()) {
                    if (k.next()) r.addProperty(claveId, k.getLong(1));
                }
            }
            return r;
        } catch (SQLException e) {
            System.err.println("webservices: " + e.getMessage() + " [" + sql + "]");
            return respuestaFallida(texto, claveId);
        }
    }

    static JsonObject respuestaFallida(boolean texto, String claveId) {
        JsonObject r = new JsonObject();
        r.add("respuesta", texto ? new JsonPrimitive("0") : new JsonPrimitive(0));
        if (claveId != null) r.addProperty(claveId, 0);
        return r;
    }

    /** Runs an UPDATE or DELETE and tells whether it touched a row. */
    static boolean actualizar(Peticion p, String sql, Object... parametros) {
        try (PreparedStatement ps = preparar(p.con, sql, false, parametros)) {
            return ps.executeUpdate() > 0;
        } catch (SQLException e) {
            System.err.println("webservices: " + e.getMessage() + " [" + sql + "]");
            return false;
        }
    }

    static JsonObject mensaje(boolean hecho, String si, String no) {
        JsonObject r = new JsonObject();
        r.addProperty("respuesta", hecho ? si : no);
        return r;
    }

    private static PreparedStatement preparar(Connection c, String sql, boolean claves, Object... parametros)
            throws SQLException {
        PreparedStatement ps = claves ? c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS) : c.prepareStatement(sql);
        for (int i = 0; i < parametros.length; i++) {
            ps.setObject(i + 1, parametros[i]);
        }
        return ps;
    }

    // ------------------------------------------------------------------------------------------
    // HTTP

    private void atender(HttpExchange ex) {
        try {
            String ruta = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (ruta.startsWith("documentos/")) {
                servirDocumento(ex, ruta.substring("documentos/".length()));
                return;
            }
            Ruta r = rutas.get(ruta);
            if (r == null) {
                enviar(ex, 404, error("No such path: /" + ruta));
                return;
            }
            Peticion p = leer(ex);
            try (Connection c = conectar()) {
                p.con = c;
                enviar(ex, 200, r.atender(p));
            } catch (SQLException | NumberFormatException e) {
                System.err.println("webservices: /" + ruta + ": " + e.getMessage());
                enviar(ex, 500, error(e.getMessage()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                enviar(ex, 500, error(String.valueOf(e.getMessage())));
            } catch (IOException ignorada) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private void servirDocumento(HttpExchange ex, String narchivo) throws Exception {
        String tipo = null;
        try (Connection c = conectar();
             PreparedStatement ps = c.prepareStatement("SELECT tipo FROM documentos WHERE narchivo = ?")) {
            ps.setString(1, narchivo);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) tipo = rs.getString(1);
            }
        }
        Path archivo = documentos.resolve(narchivo).normalize();
        if (tipo == null || !archivo.startsWith(documentos) || !Files.isRegularFile(archivo)) {
            enviar(ex, 404, error("No such document: " + narchivo));
            return;
        }
        byte[] datos = Files.readAllBytes(archivo);
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(200, datos.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(datos);
        }
    }

    private static JsonObject error(String mensaje) {
        JsonObject r = new JsonObject();
        r.addProperty("error", mensaje);
        return r;
    }

    private static void enviar(HttpExchange ex, int estado, JsonElement cuerpo) throws IOException {
        byte[] datos = cuerpo.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(estado, datos.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(datos);
        }
    }

    /** Reads the query string and the form (urlencoded or multipart) of a request. */
    private Peticion leer(HttpExchange ex) throws IOException {
        Peticion p = new Peticion();
        String host = ex.getRequestHeaders().getFirst("Host");
        p.base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + puerto() : host) + "/";
        campos(ex.getRequestURI().getRawQuery(), p.campos);
        byte[] cuerpo = leerTodo(ex.getRequestBody());
        String tipo = ex.getRequestHeaders().getFirst("Content-Type");
        if (tipo != null && tipo.toLowerCase().startsWith("multipart/")) {
            multipart(cuerpo, tipo, p);
        } else if (cuerpo.length > 0) {
            campos(new String(cuerpo, StandardCharsets.UTF_8), p.campos);
        }
        return p;
    }

    private static void campos(String datos, Map<String, String> destino) throws IOException {
        if (datos == null || datos.isEmpty()) return;
        for (String par : datos.split("&")) {
            if (par.isEmpty()) continue;
            int igual = par.indexOf('=');
            String nombre = igual < 0 ? par : par.substring(0, igual);
            String valor = igual < 0 ? "" : par.substring(igual + 1);
            destino.put(URLDecoder.decode(nombre, "UTF-8"), URLDecoder.decode(valor, "UTF-8"));
        }
    }

    /** Splits a multipart/form-data body: parts with a file name become Archivos, others fields. */
    private static void multipart(byte[] cuerpo, String tipo, Peticion p) {
        String limite = null;
        for (String parte : tipo.split(";")) {
            parte = parte.trim();
            if (parte.toLowerCase().startsWith("boundary=")) limite = parte.substring(9).replace("\"", "");
        }
        if (limite == null) return;
        byte[] separador = ("--" + limite).getBytes(StandardCharsets.ISO_8859_1);
        int inicio = buscar(cuerpo, separador, 0);
        while (inicio >= 0) {
            int cabeceras = inicio + separador.length;
            if (cabeceras + 1 < cuerpo.length && cuerpo[cabeceras] == '-' && cuerpo[cabeceras + 1] == '-') break;
            cabeceras += 2; // CRLF after the boundary
            int finCabeceras = buscar(cuerpo, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), cabeceras);
            int siguiente = buscar(cuerpo, separador, cabeceras);
            if (finCabeceras < 0 || siguiente < 0) break;
            Archivo a = new Archivo();
            for (String linea : new String(cuerpo, cabeceras, finCabeceras - cabeceras, StandardCharsets.UTF_8).split("\r\n")) {
                String l = linea.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    a.campo = atributo(linea, "name");
                    a.nombre = atributo(linea, "filename");
                } else if (l.startsWith("content-type:")) {
                    a.tipo = linea.substring("content-type:".length()).trim();
                }
            }
            int desde = finCabeceras + 4;
            int hasta = Math.max(desde, siguiente - 2); // CRLF before the next boundary
            a.datos = new byte[hasta - desde];
            System.arraycopy(cuerpo, desde, a.datos, 0, a.datos.length);
            if (a.nombre == null && a.tipo == null) {
                p.campos.put(a.campo, new String(a.datos, StandardCharsets.UTF_8));
            } else {
                p.archivos.add(a);
            }
            inicio = siguiente;
        }
    }

    private static String atributo(String cabecera, String nombre) {
        for (String parte : cabecera.split(";")) {
            parte = parte.trim();
            if (parte.startsWith(nombre + "=")) {
                return parte.substring(nombre.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int buscar(byte[] datos, byte[] patron, int desde) {
        fuera:
        for (int i = desde; i <= datos.length - patron.length; i++) {
            for (int j = 0; j < patron.length; j++) {
                if (datos[i + j] != patron[j]) continue fuera;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------------------------------
    // Schema and seed

    private static byte[] leerTodo(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String leerRecurso(String nombre) throws IOException {
        try (InputStream in = Servidor.class.getClassLoader().getResourceAsStream(nombre)) {
            if (in == null) throw new IOException("Resource not on the classpath: " + nombre);
            return new String(leerTodo(in), StandardCharsets.UTF_8);
        }
    }

    /** Splits a SQL script on the semicolons outside quotes, dropping "--" comments. */
    static List<String> sentencias(String script) {
        List<String> lista = new ArrayList<>();
        StringBuilder actual = new StringBuilder();
        boolean enTexto = false;
        for (int i = 0; i < script.length(); i++) {
            char c = script.charAt(i);
            if (!enTexto && c == '-' && script.startsWith("--", i)) {
                int fin = script.indexOf('\n', i);
                i = fin < 0 ? script.length() : fin;
                actual.append('\n');
                continue;
            }
            if (c == '\'') enTexto = !enTexto;
            if (c == ';' && !enTexto) {
                if (!actual.toString().trim().isEmpty()) lista.add(actual.toString().trim());
                actual.setLength(0);
            } else {
                actual.append(c);
            }
        }
        if (!actual.toString().trim().isEmpty()) lista.add(actual.toString().trim());
        return lista;
    }
}
