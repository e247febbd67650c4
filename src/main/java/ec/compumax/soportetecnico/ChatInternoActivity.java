/*
 * The colleague's login and name are read from the intent. In onStart, mostrarConversacion listens
 * to the whole collection ordered by fecha, and the base class keeps only messages between the two
 * logins. Outgoing messages are saved with both logins, both display names and estado 0.
 */
package ec.compumax.soportetecnico;

import android.os.Bundle;

import java.util.Map;

/**
 * One-to-one chat between the signed-in technician and the colleague "usuario", kept in
 * mensajes_interno_compumax.
 */
public class ChatInternoActivity extends ChatBaseActivity {
    String usuario, nreceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_interno);
        usuario = getIntent().getStringExtra("usuario");
        nreceiver = getIntent().getStringExtra("nreceiver");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("nombre"));
        iniciarChat();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mostrarConversacion(db.collection("mensajes_interno_compumax").orderBy("fecha"),
                "mensajes_interno_compumax", loginTecnico, usuario);
    }

    @Override
    void guardarMensaje(Map<String, Object> datos) {
        datos.put("sender", loginTecnico);
        datos.put("receiver", usuario);
        datos.put("nsender", nloginTecnico);
        datos.put("nreceiver", nreceiver);
        datos.put("estado", 0);
        db.collection("mensajes_interno_compumax").add(datos);
    }
}
