/*
 * Shows the given profiles as a vertical list in a bottom sheet and reports, when the sheet
 * closes, whether the selection changed. The onAttach method takes the host context as the
 * listener if it implements ProfileSwitchListener. The onViewCreated method binds the list to a
 * ProfileAdapter that receives this fragment. The onDismiss method then passes selectionChanged to
 * the listener, if there is one.
 */
package app.profile.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.BaseBottomSheetFragment;
import clicks.ItemClickHandler;
import com.albelix.uofgsport.R;
import com.albelix.views.SpaceItemDecoration;
import listeners.DialogShowListener;

import java.util.ArrayList;

public final class ProfileSwitchBottomSheet extends BaseBottomSheetFragment {
    public ProfileSwitchListener dismissListener;
    /**
     * Starts false and is what onDismiss reports, so a sheet closed without this flag being set
     * reports false.
     */
    public boolean selectionChanged = false;

    public ProfileAdapter adapter;
    public RecyclerView recyclerView;

    public final ArrayList profiles;

    public ProfileSwitchBottomSheet(ArrayList profiles) {
        this.profiles = profiles;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a ProfileSwitchListener throws here and leaves dismissListener
            // null, so onDismiss skips reporting.
            dismissListener = (ProfileSwitchListener) context;
        } catch (ClassCastException unused) {
            /* The activity does not implement the listener. */
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onSheetDismissed(selectionChanged);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Clears the background of the view that contains rootView, so only rootView's own drawing
        // shows over it.
        View parentView = (View) rootView.getParent();
        parentView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener(5));
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The attachToRoot argument is false because the fragment framework adds the returned view
        // to parent itself.
        return inflater.inflate(R.layout.gs_switch_profile_bottom_sheet, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.bookForOtherRecyclerView);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext(), RecyclerView.VERTICAL, false));

        ProfileAdapter profileAdapter = new ProfileAdapter(getHostContext(), this);
        this.adapter = profileAdapter;
        profileAdapter.setData(this.profiles);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setVisibility(View.VISIBLE);

        this.recyclerView.addItemDecoration(new SpaceItemDecoration());
        // Tells RecyclerView that changes to the adapter's content do not alter the list's own
        // size.
        this.recyclerView.setHasFixedSize(true);
        this.adapter.setOnItemClickListener(new ItemClickHandler(this, 27));
    }
}
