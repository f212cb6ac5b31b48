/*
 * Binds each element of a JSON array to a row showing a book's title and cover, keyed by the
 * element's data.field_fmedia_value. Each bind checks whether an entry of that name exists under
 * MyApp.getPathFileBMO(). If it does, the row offers a delete button that asks for confirmation,
 * removes the folder and rebinds all rows; if not, tapping the row hands the key to a new
 * xImageLoader. Covers come from MyApp.shelfLoader, with a URL built from the key, the user code
 * and the device id. update replaces the array, and getItemCount follows its length.
 */
package com.prilano.download;

import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.download.lazy.xImageLoader;
import com.prilano.globalvars.MyApp;
import com.prilano.utils.Utils;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class EbookDownloadAdapter extends RecyclerView.Adapter<EbookDownloadAdapter.viewHolder> {

    public JSONArray datas;
    private EbookDownloadActivity context;
    private MyApp vMyApp;
    private String TAG = EbookDownloadAdapter.class.getName();

    /**
     * context.getApplicationContext() must be a MyApp instance, or the cast throws
     * ClassCastException.
     */
    EbookDownloadAdapter(EbookDownloadActivity context, JSONArray datas) {
        this.context = context;
        this.datas = datas;

        vMyApp = (MyApp) context.getApplicationContext();
    }


    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the row root's layout params are not resolved against
        // the RecyclerView.
        final View view = View.inflate(parent.getContext(), R.layout.item_ebook_download, null);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, int position) {

        Log.e(TAG, "");

        try {
            // Each element needs an object under data. A missing key throws, and the catch below
            // leaves a recycled holder showing whatever it last displayed.
            JSONObject object = datas.getJSONObject(position).getJSONObject("data");

            holder.file_name.setText(object.getString("node_title"));




            // For key B1 the URL is
            // URL_DOWNLOAD_BOOK?pBook=B1&pBookPage=tconfig.fcover&pUser=<encoded first user
            // entry>&pDevice=<UUID>; only the user part is URI-encoded, and the key is inserted
            // raw.
            vMyApp.shelfLoader.DisplayImage(
                    object.getString("field_fmedia_value"),
                    vMyApp.URL_DOWNLOAD_BOOK + "?pBook=" + object.getString("field_fmedia_value") + "&pBookPage=tconfig.fcover" + "&pUser=" + Uri.encode(vMyApp.getUserAndDDcode().get(0)) + "" + "&pDevice=" + Utils.getUUID(context),
                    holder.imgIcon,holder.pbImgIcon);

            // A book counts as downloaded when any file or folder named after the key exists
            // directly under the BMO path; no size or content check is made.
            String file = vMyApp.getPathFileBMO() + "/" + object.getString("field_fmedia_value");
            File exist_ebook = new File(file);

            if (exist_ebook.exists()) {

                holder.state.setVisibility(View.GONE);

                holder.btnDelete.setVisibility(View.VISIBLE);
                holder.btnDelete.setText("ลบ");
                // The key travels on the button's tag, so the listener uses the value from this
                // bind rather than a captured position.
                holder.btnDelete.setTag(object.getString("field_fmedia_value"));

                holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LayoutInflater factory = LayoutInflater.from(context);
                        // This inflated view is never added to the dialog; its TextView only
                        // carries the key from the tag to the confirm handler.
                        View textEntryView = factory.inflate(R.layout.mycustomdialog, null);
                        TextView txt = (TextView) textEntryView.findViewById(R.id.txt);
                        txt.setText((String) v.getTag());

                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        textEntryView.setVisibility(View.GONE);
                        dialog.setTitle("ลบข้อมูลหนังสือ");
                        dialog.setMessage("คุณแน่ใจหรือไม่ว่าต้องการลบข้อมูลหนังสือ?");

                        // The negative button, labelled yes (ใช่), performs the deletion; the
                        // positive one, labelled no (ไม่), only dismisses.
                        dialog.setNegativeButton("ใช่", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int whichButton) {

                                try {
                                    File bookDir = new File(vMyApp.getPathFileBMO() + "/" + txt.getText().toString());
                                    // Deletion runs only when the canonical path lies strictly
                                    // below the BMO folder, so a key like ../x or one naming the
                                    // base cannot reach outside it. Errors are ignored and the
                                    // list is still redrawn.
                                    if (isInsideBookFolder(bookDir)) {
                                        Utils.deleteDirectory(bookDir);
                                    }
                                } catch (Exception e) {
                                }

                                dialog.dismiss();
                                // Rebinding rechecks the folder, so this row's button turns
                                // invisible once the folder is gone.
                                notifyDataSetChanged();

                            }
                        });

                        dialog.setPositiveButton("ไม่", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int whichButton) {

                                dialog.dismiss();

                            }
                        });
                        dialog.show();

                    }
                });

            } else {

                holder.state.setVisibility(View.GONE);
                // INVISIBLE, unlike GONE, keeps the button's space in the row layout.
                holder.btnDelete.setVisibility(View.INVISIBLE);

            }

            // Tapping a row whose folder is missing passes the key to a new xImageLoader with an
            // empty URL and a detached ImageView; tapping a downloaded row does nothing.
            holder.itemView.setTag(object.getString("field_fmedia_value"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String tag = (String) v.getTag();

                    String p = vMyApp.getPathFileBMO() + "/" + tag;
                    File f = new File(p);
                    if (!f.exists()) {

                        xImageLoader vImageLoader = new xImageLoader(context);
                        vImageLoader.DisplayImage(tag, "", new ImageView(context));

                    }

                }
            });



        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }

    }

    public void update(JSONArray datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * With base /data/BMO, the file /data/BMO/B1 gives prefix /data/BMO/ and returns true.
     * /data/BMO itself or /data/BMOX/B1 return false, because the separator suffix rejects
     * siblings that share the base name. getCanonicalPath resolves .. and symbolic links and may
     * throw IOException.
     */
    private boolean isInsideBookFolder(File file) throws IOException {
        String base = new File(vMyApp.getPathFileBMO() + "/").getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return !path.equals(base) && path.startsWith(prefix);
    }

    @Override
    public int getItemCount() {
        // The count follows whichever array update last installed, so rows and count stay in step.
        return datas.length();
    }

    /**
     * Looks up each child view once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    public class viewHolder extends RecyclerView.ViewHolder{

        private final TextView file_name;
        private final TextView state;
        private final TextView total_size;
        private final TextView down_size;
        private final ProgressBar pb;
        private final ImageView imgIcon;
        private final ProgressBar pbImgIcon;
        private final Button btnDelete;

        public viewHolder(View view) {
            super(view);

            file_name = (TextView) view.findViewById(R.id.textView2);
            state = (TextView) view.findViewById(R.id.textView);
            total_size = (TextView) view.findViewById(R.id.textView3);
            down_size = (TextView) view.findViewById(R.id.textView5);
            pb = (ProgressBar) view.findViewById(R.id.progressBar);
            imgIcon = (ImageView) view.findViewById(R.id.imgIcon);
            pbImgIcon = (ProgressBar) view.findViewById(R.id.pbImgIcon);
            btnDelete = (Button) view.findViewById(R.id.btnDelete);

        }

    }



}
