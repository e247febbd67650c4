/*
 * Shows a task's attached files as a RecyclerView list. Each row shows the file name, and tapping
 * the name opens the row's link with an ACTION_VIEW intent. The delete icon is hidden when the
 * flag given to the constructor equals 1. A delete first asks the server through deleteArchivo.
 * Only a reply whose respuesta is 1 removes the row and then deletes the object "archivos/<name>"
 * from Firebase Storage. The list is the caller's own reference, so removals made here also change
 * it for the caller.
 */
package ec.compumax.soportetecnico.retrofit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import ec.compumax.soportetecnico.NuevaTareaActivity;
import ec.compumax.soportetecnico.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterTareasArchivos extends RecyclerView.Adapter<AdapterTareasArchivos.ViewHolder> {
    ApiInterface apiInterface;

    Context context;
    List<TareasArchivos> dataAdapters;
    FirebaseStorage storage;
    /**
     * When this is 1, onBindViewHolder sets the delete icon to GONE on each row it binds. Other
     * values leave the icon as the layout inflates it.
     */
    int imagenElimina;

    public AdapterTareasArchivos(List<TareasArchivos> getDataAdapter, Context context, ApiInterface apiInterface, FirebaseStorage storage, int imagenElimina) {
        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.apiInterface = apiInterface;
        this.storage = storage;
        this.imagenElimina = imagenElimina;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_tareas_archivos, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The item is captured as a final object so the click listeners act on this item and not
        // on a position number that may change later.
        final TareasArchivos dataAdapter = dataAdapters.get(position);

        Log.e("TAG", "onBindViewHolder: " + dataAdapter.getNarchivo());
        viewHolder.lbl_narchivo.setText(dataAdapter.getNarchivo());
        if (imagenElimina == 1) {
            viewHolder.img_eliminar.setVisibility(View.GONE);
        }


        viewHolder.lbl_narchivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ruta = dataAdapter.getEnlace();
                // A null or empty link makes the tap do nothing. Any other string is parsed as a
                // URI and handed to whatever app the system picks for viewing it.
                if (!TextUtils.isEmpty(ruta)) {
                    Uri webpage = Uri.parse(ruta);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

                    context.startActivity(intent);
                }
            }
        });
        viewHolder.img_eliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row itself is handed on and found again when the server answers, because
                // earlier removals shift the rows after binding and while the request runs.
                eliminaArchivo(dataAdapter.getIdarchivo(), dataAdapter, dataAdapter.getNarchivo());
            }
        });

    }

    /**
     * Takes the server id, the row object and the file name. The Storage reference is built from
     * the name before the request; for example, "informe.pdf" gives "archivos/informe.pdf". The
     * request runs asynchronously, so the list may change before the reply arrives. The Storage
     * object is touched only after the server confirms the deletion.
     */
    public void eliminaArchivo(int idarchivo, TareasArchivos archivo, String narchivo) {
        StorageReference storageRef = storage.getReference();
        final StorageReference ref = storageRef.child("archivos/" + narchivo);
        Call<TareasArchivos> call = apiInterface.deleteArchivo(idarchivo);
        call.enqueue(new Callback<TareasArchivos>() {
            @Override
            public void onResponse(Call<TareasArchivos> call, Response<TareasArchivos> response) {
                Log.e(NuevaTareaActivity.class.getSimpleName(), "Response " + response.toString());
                // Without a body (HTTP error) the deletion is treated as failed
                int value = response.body() != null ? response.body().getRespuesta() : 0;
                Log.e("TAG", "onResponse: valor devuelve " + value);
                // Only 1 counts as success. A reply of 0, or one with no body, falls to the else
                // branch, which shows a toast and leaves the list untouched.
                if (value == 1) {

                    // The row's position now, since another removal may have answered first.
                    int position = dataAdapters.indexOf(archivo);
                    // The item is removed from the list before notifyItemRemoved, so the count the
                    // RecyclerView reads afterwards already matches.
                    dataAdapters.remove(position);
                    notifyItemRemoved(position);
                    // Elimina de firebase
                    ref.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            // File deleted successfully
                            Log.e("TAG", "onSuccess: doc eliminado");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            Log.e("TAG", "onFailure: no elimino ", exception);
                        }
                    });

                } else {
                    Toast.makeText(context, "No se pudo eliminar el archivo", Toast.LENGTH_SHORT).show();
                    Log.e("TAG", "onResponse: " + value);
                }

            }

            @Override
            public void onFailure(Call<TareasArchivos> call, Throwable t) {
                Toast.makeText(context, "No se pudo eliminar el archivo", Toast.LENGTH_SHORT).show();
                Log.e("TAG", "onFailure: ", t);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list, so removals made in eliminaArchivo show up here
        // at once.
        return dataAdapters.size();
    }

    /**
     * Looks up the name label and the delete icon once for each inflated row, and onBindViewHolder
     * reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView lbl_narchivo;
        ImageView img_eliminar;

        public ViewHolder(View itemView) {

            super(itemView);

            lbl_narchivo = itemView.findViewById(R.id.lbl_narchivo);
            img_eliminar = itemView.findViewById(R.id.img_eliminar);
        }
    }

}
