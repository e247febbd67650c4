-- Stand-in for the shop's web service, for tests and local runs: the small seed that Servidor
-- loads after schema.sql at every start. Names, ids and keys are made up. Dates are relative to
-- the day of the start, so the "expires within N days" licence filter and the lists always have
-- something to show.

-- The same logins as the Firebase stand-in's staff.
INSERT INTO tecnicos (login, nombre, cargo) VALUES
    ('jperez', 'Juan Pérez', 'Soporte'),
    ('mlopez', 'María López', 'Soporte'),
    ('cruiz', 'Carlos Ruiz', 'Ventas');

INSERT INTO provincias (idprovincia, nprovincia) VALUES
    (17, 'Pichincha'),
    (9, 'Guayas');

INSERT INTO cantones (idcanton, idprovincia, ncanton) VALUES
    (1701, 17, 'Quito'),
    (1705, 17, 'Rumiñahui'),
    (901, 9, 'Guayaquil'),
    (916, 9, 'Samborondón');

INSERT INTO ciudades (idciudad, idprovincia, idcanton, nciudad) VALUES
    (170101, 17, 1701, 'Quito'),
    (170102, 17, 1701, 'Cumbayá'),
    (170501, 17, 1705, 'Sangolquí'),
    (90101, 9, 901, 'Guayaquil'),
    (91601, 9, 916, 'Samborondón'),
    (91602, 9, 916, 'La Puntilla');

INSERT INTO grupos (idgrupo, ngrupo) VALUES
    (1, 'Clientes finales'),
    (2, 'Empresas'),
    (3, 'Instituciones');

-- Twelve clients: two pages of the paged client search (ten a page).
INSERT INTO clientes (ruc, razonsocial, direccion, telefono, correo, idgrupo, idprovincia, idcanton, idciudad) VALUES
    ('1790011111001', 'Distribuidora Andina S.A.', 'Av. Amazonas N24-15 y Colón', '022501100', 'compras@andina.example', 2, 17, 1701, 170101),
    ('1790022222001', 'Colegio San Gabriel del Valle', 'Av. General Enríquez 2450', '022330200', 'secretaria@sangabriel.example', 3, 17, 1705, 170501),
    ('0990033333001', 'Importadora Costa Azul Cía. Ltda.', 'Av. 9 de Octubre 1020', '042560300', 'sistemas@costaazul.example', 2, 9, 901, 90101),
    ('1712345678', 'Ana Torres', 'Calle Los Pinos E5-20', '0991234567', 'ana.torres@correo.example', 1, 17, 1701, 170102),
    ('0912345678', 'Luis Mendoza', 'Cdla. Kennedy Norte Mz. 5 V. 12', '0987654321', 'luis.mendoza@correo.example', 1, 9, 901, 90101),
    ('1790044444001', 'Farmacias Salud Total', 'Av. 6 de Diciembre N30-44', '022904400', 'ti@saludtotal.example', 2, 17, 1701, 170101),
    ('1798765432', 'Pedro Castillo', 'Pasaje Las Acacias 14', '0998877665', 'pedro.castillo@correo.example', 1, 17, 1705, 170501),
    ('0990055555001', 'Constructora El Puerto S.A.', 'Km 2.5 vía a Samborondón', '042835500', 'administracion@elpuerto.example', 2, 9, 916, 91601),
    ('1790066666001', 'Biblioteca Municipal del Valle', 'Plaza Central s/n', '022331600', 'biblioteca@valle.example', 3, 17, 1705, 170501),
    ('1723456789', 'Sofía Vásquez', 'Av. Interoceánica km 12', '0976543210', 'sofia.vasquez@correo.example', 1, 17, 1701, 170102),
    ('0923456789', 'Jorge Almeida', 'Urdesa Central, calle Ficus 310', '0965432109', 'jorge.almeida@correo.example', 1, 9, 901, 90101),
    ('1790077777001', 'Estudio Jurídico Pérez & Asociados', 'Av. República E7-123', '022457700', 'contacto@perezasociados.example', 2, 17, 1701, 170101);

INSERT INTO tequipos (idtequipo, ntequipo) VALUES
    (1, 'Laptop'),
    (2, 'Computador de escritorio'),
    (3, 'Impresora'),
    (4, 'Servidor');

INSERT INTO equipos (idequipo, idtequipo, ruc, marca, modelo, especificaciones, observaciones, departamento) VALUES
    (1, 1, '1790011111001', 'Dell', 'Latitude 5420', 'Core i5 11va, 16 GB RAM, SSD 512 GB', 'Equipo de gerencia', 'Gerencia'),
    (2, 3, '1790011111001', 'Epson', 'L3250', 'Multifunción de tinta continua, WiFi', '', 'Bodega'),
    (3, 2, '1790022222001', 'HP', 'ProDesk 400 G7', 'Core i3 10ma, 8 GB RAM, HDD 1 TB', 'Laboratorio de computación', 'Laboratorio'),
    (4, 1, '1712345678', 'Lenovo', 'ThinkPad E14', 'Ryzen 5, 8 GB RAM, SSD 256 GB', 'Bisagra izquierda floja', ''),
    (5, 4, '0990033333001', 'Dell', 'PowerEdge T150', 'Xeon E-2314, 32 GB RAM, 2 x 2 TB RAID 1', 'Servidor de facturación', 'Sistemas'),
    (6, 3, '0912345678', 'HP', 'LaserJet M111w', 'Láser monocromática, WiFi', '', '');

INSERT INTO tlicencias (idlicencia, nlicencia) VALUES
    (1, 'Windows 11 Pro'),
    (2, 'Microsoft Office 2021'),
    (3, 'Antivirus ESET (1 año)');

INSERT INTO licencias_clientes (idlicenciacliente, idlicencia, ruc, idequipo, clave, fecha, detalle, series) VALUES
    (1, 1, '1790011111001', 1, 'AB12C-DE34F-GH56J-KL78M-NP90Q', DATE_SUB(CURDATE(), INTERVAL 350 DAY), 'Licencia OEM', ''),
    (2, 2, '1790011111001', 1, 'QR23S-TU45V-WX67Y-ZA89B-CD01E', DATE_SUB(CURDATE(), INTERVAL 100 DAY), 'Cuenta de la empresa', ''),
    (3, 3, '1790022222001', 3, 'ESET-7H2K-9M4P-3Q8R', DATE_SUB(CURDATE(), INTERVAL 400 DAY), 'Renovación pendiente', ''),
    (4, 1, '1712345678', 4, 'FG45H-JK67L-MN89P-QR12S-TU34V', DATE_SUB(CURDATE(), INTERVAL 30 DAY), '', 'WX56Y-ZA78B');

INSERT INTO estados_orden (idestado, nestado) VALUES
    (1, 'Pendiente'),
    (2, 'En proceso'),
    (3, 'Terminado'),
    (4, 'Entregado');

INSERT INTO tsolicitudes (idtsolicitud, ntsolicitud) VALUES
    (1, 'Soporte a domicilio'),
    (2, 'Instalación'),
    (3, 'Mantenimiento');

INSERT INTO esolicitudes (idesolicitud, nesolicitud) VALUES
    (1, 'Pendiente'),
    (2, 'Atendida');

INSERT INTO solicitudes (idsolicitud, fecha, ruc, nombre, direccion, referencia, telefono, latitud, longitud, detalle, idtsolicitud, idesolicitud, rucc) VALUES
    (1, DATE_SUB(CURDATE(), INTERVAL 3 DAY), '1709876543', 'Marta Gómez', 'Av. Amazonas N24-15 y Colón', 'Edificio azul, tercer piso', '0991112233', '-0.1807', '-78.4678', 'La impresora de bodega no toma el papel', 1, 2, '1790011111001'),
    (2, DATE_SUB(CURDATE(), INTERVAL 2 DAY), '0911223344', 'Ricardo Salas', 'Av. 9 de Octubre 1020', 'Junto al banco', '0982223344', '-2.1894', '-79.8891', 'Mantenimiento preventivo del servidor', 3, 2, '0990033333001'),
    (3, DATE_SUB(CURDATE(), INTERVAL 1 DAY), '1798765432', 'Pedro Castillo', 'Pasaje Las Acacias 14', 'Casa esquinera de rejas negras', '0998877665', '-0.3317', '-78.4470', 'Instalar una red WiFi en casa', 2, 1, '1798765432');

-- Orders in each state (1 pendiente, 2 en proceso, 3 terminado, 4 entregado). Order 6 is for a
-- person who is not a registered client.
INSERT INTO ordenes (idorden, idsolicitud, servicio, fecha, fecha_entrega, ruc, nombres, direccion, telefono, detalle_equipo, problema_equipo, tecnico, idestado, idequipo) VALUES
    (1, 1, 1, DATE_SUB(CURDATE(), INTERVAL 2 DAY), DATE_ADD(CURDATE(), INTERVAL 2 DAY), '1790011111001', 'Distribuidora Andina S.A.', 'Av. Amazonas N24-15 y Colón', '022501100', 'Impresora Epson L3250', 'No toma el papel', 'jperez', 1, 2),
    (2, NULL, 0, DATE_SUB(CURDATE(), INTERVAL 5 DAY), DATE_ADD(CURDATE(), INTERVAL 1 DAY), '1712345678', 'Ana Torres', 'Calle Los Pinos E5-20', '0991234567', 'Laptop Lenovo ThinkPad E14', 'Bisagra rota y no enciende la pantalla', 'jperez', 2, 4),
    (3, NULL, 0, DATE_SUB(CURDATE(), INTERVAL 9 DAY), DATE_SUB(CURDATE(), INTERVAL 1 DAY), '1790022222001', 'Colegio San Gabriel del Valle', 'Av. General Enríquez 2450', '022330200', 'Computador HP ProDesk 400 G7', 'Lentitud y virus', 'jperez', 3, 3),
    (4, NULL, 0, DATE_SUB(CURDATE(), INTERVAL 20 DAY), DATE_SUB(CURDATE(), INTERVAL 12 DAY), '0912345678', 'Luis Mendoza', 'Cdla. Kennedy Norte Mz. 5 V. 12', '0987654321', 'Impresora HP LaserJet M111w', 'Atasco de papel', 'jperez', 4, 6),
    (5, 2, 1, DATE_SUB(CURDATE(), INTERVAL 1 DAY), DATE_ADD(CURDATE(), INTERVAL 3 DAY), '0990033333001', 'Importadora Costa Azul Cía. Ltda.', 'Av. 9 de Octubre 1020', '042560300', 'Servidor Dell PowerEdge T150', 'Mantenimiento preventivo', 'mlopez', 1, 5),
    (6, NULL, 0, DATE_SUB(CURDATE(), INTERVAL 4 DAY), DATE_ADD(CURDATE(), INTERVAL 1 DAY), '1711111111', 'Rosa Llerena', 'Calle Olmedo 45', '0961112222', 'Laptop Acer Aspire 5', 'Teclado no responde', 'mlopez', 2, NULL);

INSERT INTO ordenes_tecnico (idorden, idtecnico, fecha, informe, valor, fecha_notifica, notificar) VALUES
    (2, 'jperez', DATE_SUB(NOW(), INTERVAL 4 DAY), 'Diagnóstico: bisagra izquierda rota y cable de pantalla dañado', 15.00, NULL, 'NO'),
    (2, 'jperez', DATE_SUB(NOW(), INTERVAL 2 DAY), 'Se pidió la bisagra y el cable al proveedor', 45.50, DATE_ADD(CURDATE(), INTERVAL 1 DAY), 'SI'),
    (3, 'jperez', DATE_SUB(NOW(), INTERVAL 8 DAY), 'Formateo, instalación de antivirus y limpieza interna', 35.00, DATE_SUB(CURDATE(), INTERVAL 1 DAY), 'SI'),
    (4, 'jperez', DATE_SUB(NOW(), INTERVAL 18 DAY), 'Limpieza de rodillos y cambio de separador', 20.00, NULL, 'NO'),
    (4, 'jperez', DATE_SUB(NOW(), INTERVAL 12 DAY), 'Equipo entregado al cliente funcionando', 0.00, NULL, 'NO'),
    (6, 'mlopez', DATE_SUB(NOW(), INTERVAL 3 DAY), 'Teclado con líquido derramado; se cambia el teclado', 28.00, NULL, 'NO');

INSERT INTO items (iditem, codigo, nitem, iva, ubicacion, pventa, saldo) VALUES
    ('1001', '7501234500011', 'Mouse óptico USB', 15.00, 'Percha A1', 8.50, 25),
    ('1002', '7501234500028', 'Teclado USB en español', 15.00, 'Percha A2', 14.90, 12),
    ('1003', '7501234500035', 'Disco SSD 480 GB', 15.00, 'Vitrina 1', 42.00, 0),
    ('1004', '7501234500042', 'Memoria RAM DDR4 8 GB', 15.00, 'Vitrina 1', 29.99, 7),
    ('1005', '7501234500059', 'Tóner 105A', 15.00, 'Bodega', 38.00, 0),
    ('1006', '7501234500066', 'Cable HDMI 2 m', 15.00, 'Percha B1', 5.25, 40);

-- cruiz has no category yet, so the app creates his "Tareas asignadas" on first use.
INSERT INTO tareas_categorias (idtcategoria, ntcategoria, color, login, activo, asignada) VALUES
    (1, 'Tareas asignadas', 'primary', 'jperez', 1, 1),
    (2, 'Oficina', 'success', 'jperez', 1, 0),
    (3, 'Clientes', 'warning', 'jperez', 1, 0),
    (4, 'Tareas asignadas', 'primary', 'mlopez', 1, 1),
    (5, 'Laboratorio', 'danger', 'mlopez', 1, 0);

INSERT INTO tareas (idtarea, usuario, asigna, titulo, detalle, observaciones, estado, prioridad, archivo, narchivo, idtcategoria, idtcatasigna, fecha) VALUES
    (1, 'jperez', 'jperez', 'Revisar inventario de repuestos', 'Contar discos, memorias y cables del laboratorio', '', 0, 1, '', '', 2, 1, DATE_SUB(NOW(), INTERVAL 2 DAY)),
    (2, 'jperez', 'jperez', 'Actualizar antivirus de recepción', 'Renovar y actualizar el antivirus del equipo de recepción', 'Licencia comprada', 1, 2, 'https://archivos.compumax.example/tareas/guia_antivirus.pdf', 'guia_antivirus.pdf', 2, 1, DATE_SUB(NOW(), INTERVAL 4 DAY)),
    (3, 'jperez', 'jperez', 'Respaldar servidor de facturación', 'Copia completa en el disco externo', 'Respaldo verificado', 2, 3, '', '', 2, 1, DATE_SUB(NOW(), INTERVAL 10 DAY)),
    (4, 'jperez', 'jperez', 'Llamar a Distribuidora Andina', 'Confirmar la visita para la impresora', '', 0, 2, '', '', 3, 1, DATE_SUB(NOW(), INTERVAL 1 DAY)),
    (5, 'mlopez', 'jperez', 'Instalar impresora en el colegio', 'Instalar los controladores en el laboratorio', '', 0, 1, 'https://archivos.compumax.example/tareas/controladores_epson.zip', 'controladores_epson.zip', 2, 1, DATE_SUB(NOW(), INTERVAL 1 DAY)),
    (6, 'jperez', 'mlopez', 'Diagnosticar laptop ThinkPad', 'Revisar la bisagra y el cable de pantalla', '', 0, 1, '', '', 5, 4, DATE_SUB(NOW(), INTERVAL 3 DAY)),
    (7, 'jperez', 'mlopez', 'Configurar correo de Farmacias Salud Total', 'Crear las cuentas nuevas en Outlook', 'Faltan dos cuentas', 1, 2, '', '', 5, 4, DATE_SUB(NOW(), INTERVAL 6 DAY));

INSERT INTO tareas_archivos (idarchivo, idtarea, narchivo, enlace) VALUES
    (1, 2, 'guia_antivirus.pdf', 'https://archivos.compumax.example/tareas/guia_antivirus.pdf'),
    (2, 5, 'controladores_epson.zip', 'https://archivos.compumax.example/tareas/controladores_epson.zip'),
    (3, 5, 'foto_laboratorio.jpg', 'https://archivos.compumax.example/tareas/foto_laboratorio.jpg');
