package ec.compumax.soportetecnico;

import android.os.Bundle;

import java.util.Map;

/**
 * Support chat with a customer ("usuario") in one category. The staff answer as their role
 * (cargo), so every member of that role shares the conversation in mensajes_compumax.
 */
public class ChatActivity extends ChatBaseActivity {
    String usuario, cargo, categoria;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        usuario = getIntent().getStringExtra("usuario");
        cargo = getIntent().getStringExtra("cargo");
        categoria = getIntent().getStringExtra("categoria");
        String nusuario = getIntent().getStringExtra("nusuario");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // opcion 3 gives no nusuario: the customer's id is shown instead.
        getSupportActionBar().setTitle(nusuario != null ? nusuario : usuario);
        iniciarChat();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mostrarConversacion(db.collection("mensajes_compumax").whereEqualTo("idcategoria", categoria).orderBy("fecha"),
                "mensajes_compumax", cargo, usuario);
    }

    @Override
    void guardarMensaje(Map<String, Object> datos) {
        datos.put("sender", cargo);
        datos.put("receiver", usuario);
        datos.put("idcategoria", categoria);
        datos.put("nombre", nloginTecnico);
        datos.put("nsender", nloginTecnico);
        datos.put("estado", 0);
        datos.put("borrado", 0);
        db.collection("mensajes_compumax").add(datos);
    }
}
