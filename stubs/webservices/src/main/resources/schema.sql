-- Stand-in for the shop's web service, for tests and local runs: the schema of the stand-in
-- server's own database. Servidor runs it at every start, so each start begins from the seed.
-- Table and column names that the app writes into its SQL conditions (condicion) must stay:
-- equipos.ruc, equipos.idtequipo, licencias_clientes.idlicencia, licencias_clientes.ruc, the
-- unqualified fecha of licencias_clientes (no other table joined to it may have a fecha), and
-- items.saldo.

SET FOREIGN_KEY_CHECKS = 0;
DROP TABLE IF EXISTS tecnicos, provincias, cantones, ciudades, grupos, clientes, tequipos, equipos,
    tlicencias, licencias_clientes, estados_orden, tsolicitudes, esolicitudes, solicitudes, ordenes,
    ordenes_tecnico, notificaciones, items, tareas_categorias, tareas, tareas_archivos, documentos;
SET FOREIGN_KEY_CHECKS = 1;

-- Staff; login is the app's "loginTecnico".
CREATE TABLE tecnicos (
    login   VARCHAR(40)  NOT NULL PRIMARY KEY,
    nombre  VARCHAR(100) NOT NULL,
    cargo   VARCHAR(40)  NOT NULL,
    tokenid VARCHAR(255) NULL
);

CREATE TABLE provincias (
    idprovincia INT          NOT NULL PRIMARY KEY,
    nprovincia  VARCHAR(60)  NOT NULL
);

CREATE TABLE cantones (
    idcanton    INT         NOT NULL PRIMARY KEY,
    idprovincia INT         NOT NULL,
    ncanton     VARCHAR(60) NOT NULL,
    FOREIGN KEY (idprovincia) REFERENCES provincias (idprovincia)
);

CREATE TABLE ciudades (
    idciudad    INT         NOT NULL PRIMARY KEY,
    idprovincia INT         NOT NULL,
    idcanton    INT         NOT NULL,
    nciudad     VARCHAR(60) NOT NULL,
    FOREIGN KEY (idcanton) REFERENCES cantones (idcanton)
);

CREATE TABLE grupos (
    idgrupo INT         NOT NULL PRIMARY KEY,
    ngrupo  VARCHAR(60) NOT NULL
);

-- The app always sends grupo 0 and may send no province, canton or city, so those stay nullable.
CREATE TABLE clientes (
    ruc         VARCHAR(13)  NOT NULL PRIMARY KEY,
    razonsocial VARCHAR(150) NOT NULL,
    direccion   VARCHAR(200) NOT NULL DEFAULT '',
    telefono    VARCHAR(30)  NOT NULL DEFAULT '',
    correo      VARCHAR(100) NOT NULL DEFAULT '',
    idgrupo     INT          NULL,
    idprovincia INT          NULL,
    idcanton    INT          NULL,
    idciudad    INT          NULL
);

CREATE TABLE tequipos (
    idtequipo INT         NOT NULL PRIMARY KEY,
    ntequipo  VARCHAR(60) NOT NULL
);

CREATE TABLE equipos (
    idequipo         INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    idtequipo        INT          NOT NULL,
    ruc              VARCHAR(13)  NOT NULL,
    marca            VARCHAR(60)  NOT NULL,
    modelo           VARCHAR(60)  NOT NULL,
    especificaciones VARCHAR(300) NOT NULL,
    observaciones    VARCHAR(300) NOT NULL DEFAULT '',
    departamento     VARCHAR(100) NOT NULL DEFAULT '',
    nfoto            VARCHAR(100) NOT NULL DEFAULT '',
    foto             VARCHAR(300) NOT NULL DEFAULT '',
    FOREIGN KEY (idtequipo) REFERENCES tequipos (idtequipo),
    FOREIGN KEY (ruc) REFERENCES clientes (ruc)
);

CREATE TABLE tlicencias (
    idlicencia INT          NOT NULL PRIMARY KEY,
    nlicencia  VARCHAR(100) NOT NULL
);

-- A licence of a client; it expires one year after fecha. series holds the extra licence
-- numbers that actualiza_licencia.php appends, joined by "/".
CREATE TABLE licencias_clientes (
    idlicenciacliente INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    idlicencia        INT          NOT NULL,
    ruc               VARCHAR(13)  NOT NULL,
    idequipo          INT          NULL,
    clave             VARCHAR(100) NOT NULL,
    fecha             DATE         NOT NULL,
    detalle           VARCHAR(300) NOT NULL DEFAULT '',
    series            VARCHAR(500) NOT NULL DEFAULT '',
    FOREIGN KEY (idlicencia) REFERENCES tlicencias (idlicencia),
    FOREIGN KEY (ruc) REFERENCES clientes (ruc),
    FOREIGN KEY (idequipo) REFERENCES equipos (idequipo)
);

-- 1 pendiente, 2 en proceso, 3 terminado, 4 entregado.
CREATE TABLE estados_orden (
    idestado INT         NOT NULL PRIMARY KEY,
    nestado  VARCHAR(30) NOT NULL
);

CREATE TABLE tsolicitudes (
    idtsolicitud INT         NOT NULL PRIMARY KEY,
    ntsolicitud  VARCHAR(60) NOT NULL
);

CREATE TABLE esolicitudes (
    idesolicitud INT         NOT NULL PRIMARY KEY,
    nesolicitud  VARCHAR(30) NOT NULL
);

-- A service request: ruc, nombre, direccion, referencia and telefono are the person who asked;
-- rucc is the client it is for.
CREATE TABLE solicitudes (
    idsolicitud  INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    fecha        DATE         NOT NULL,
    ruc          VARCHAR(13)  NOT NULL,
    nombre       VARCHAR(100) NOT NULL,
    direccion    VARCHAR(200) NOT NULL,
    referencia   VARCHAR(200) NOT NULL DEFAULT '',
    telefono     VARCHAR(30)  NOT NULL,
    latitud      VARCHAR(20)  NOT NULL DEFAULT '',
    longitud     VARCHAR(20)  NOT NULL DEFAULT '',
    detalle      VARCHAR(300) NOT NULL,
    idtsolicitud INT          NOT NULL,
    idesolicitud INT          NOT NULL,
    rucc         VARCHAR(13)  NULL,
    FOREIGN KEY (idtsolicitud) REFERENCES tsolicitudes (idtsolicitud),
    FOREIGN KEY (idesolicitud) REFERENCES esolicitudes (idesolicitud)
);

-- A service order. ruc, nombres, direccion and telefono are as typed in the order (the client
-- may be unregistered); tecnico is the technician's login.
CREATE TABLE ordenes (
    idorden         INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    idsolicitud     INT          NULL,
    servicio        INT          NOT NULL DEFAULT 0,
    fecha           DATE         NOT NULL,
    fecha_entrega   DATE         NOT NULL,
    ruc             VARCHAR(13)  NOT NULL,
    nombres         VARCHAR(150) NOT NULL,
    direccion       VARCHAR(200) NOT NULL,
    telefono        VARCHAR(30)  NOT NULL,
    detalle_equipo  VARCHAR(300) NOT NULL,
    problema_equipo VARCHAR(300) NOT NULL,
    tecnico         VARCHAR(40)  NOT NULL,
    idestado        INT          NOT NULL,
    idequipo        INT          NULL,
    FOREIGN KEY (tecnico) REFERENCES tecnicos (login),
    FOREIGN KEY (idestado) REFERENCES estados_orden (idestado),
    FOREIGN KEY (idsolicitud) REFERENCES solicitudes (idsolicitud),
    FOREIGN KEY (idequipo) REFERENCES equipos (idequipo)
);

-- The reports (informes) of an order.
CREATE TABLE ordenes_tecnico (
    idordentecnico INT           NOT NULL AUTO_INCREMENT PRIMARY KEY,
    idorden        INT           NOT NULL,
    idtecnico      VARCHAR(40)   NOT NULL,
    fecha          DATETIME      NOT NULL,
    informe        VARCHAR(500)  NOT NULL,
    valor          DECIMAL(10,2) NOT NULL,
    fecha_notifica DATE          NULL,
    notificar      VARCHAR(2)    NOT NULL DEFAULT 'NO',
    FOREIGN KEY (idorden) REFERENCES ordenes (idorden) ON DELETE CASCADE
);

-- What enviar_notificacion_todos.php (tipo 'todos') and inserta_mensaje.php (tipo 'mensaje')
-- were asked to send.
CREATE TABLE notificaciones (
    idnotificacion INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tipo           VARCHAR(10)  NOT NULL,
    servicio       INT          NULL,
    login          VARCHAR(40)  NULL,
    cedula         VARCHAR(13)  NULL,
    mensaje        VARCHAR(500) NOT NULL,
    fecha          DATETIME     NOT NULL
);

-- Products and their stock (saldo).
CREATE TABLE items (
    iditem    VARCHAR(20)   NOT NULL PRIMARY KEY,
    codigo    VARCHAR(40)   NOT NULL,
    nitem     VARCHAR(150)  NOT NULL,
    iva       DECIMAL(5,2)  NOT NULL,
    ubicacion VARCHAR(60)   NOT NULL,
    pventa    DECIMAL(10,2) NOT NULL,
    saldo     INT           NOT NULL
);

-- Task categories of a login. asignada = 1 marks the login's "Tareas asignadas" category.
CREATE TABLE tareas_categorias (
    idtcategoria INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    ntcategoria  VARCHAR(100) NOT NULL,
    color        VARCHAR(20)  NOT NULL DEFAULT '',
    login        VARCHAR(40)  NOT NULL,
    activo       INT          NOT NULL DEFAULT 1,
    asignada     INT          NOT NULL DEFAULT 0
);

-- A task: usuario does it, asigna created it (the same login for one's own tasks). estado:
-- 0 pendiente, 1 en proceso, 2 finalizada. idtcategoria is the category it was filed under and
-- idtcatasigna the creator's "Tareas asignadas" category, both as the app sent them.
CREATE TABLE tareas (
    idtarea       INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    usuario       VARCHAR(40)  NOT NULL,
    asigna        VARCHAR(40)  NOT NULL,
    titulo        VARCHAR(150) NOT NULL,
    detalle       VARCHAR(500) NOT NULL DEFAULT '',
    observaciones VARCHAR(500) NOT NULL DEFAULT '',
    estado        INT          NOT NULL DEFAULT 0,
    prioridad     INT          NOT NULL DEFAULT 3,
    archivo       VARCHAR(300) NOT NULL DEFAULT '',
    narchivo      VARCHAR(150) NOT NULL DEFAULT '',
    idtcategoria  INT          NOT NULL DEFAULT 0,
    idtcatasigna  INT          NOT NULL DEFAULT 0,
    fecha         DATETIME     NOT NULL
);

CREATE TABLE tareas_archivos (
    idarchivo INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    idtarea   INT          NOT NULL,
    narchivo  VARCHAR(150) NOT NULL,
    enlace    VARCHAR(300) NOT NULL,
    FOREIGN KEY (idtarea) REFERENCES tareas (idtarea) ON DELETE CASCADE
);

-- Files the server stored in its documents folder (inserta_tarea_doc.php uploads and equipment
-- photos); narchivo is the file name there and the last part of its URL.
CREATE TABLE documentos (
    iddocumento INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    narchivo    VARCHAR(200) NOT NULL UNIQUE,
    nombre      VARCHAR(200) NOT NULL,
    tipo        VARCHAR(100) NOT NULL,
    tamano      INT          NOT NULL,
    fecha       DATETIME     NOT NULL
);
