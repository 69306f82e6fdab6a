/*
 * Shows a vertical list of albums and reports a tapped album to a registered change listener. The
 * album list is read from a bundle supplied through setArgumentBundle rather than Fragment
 * arguments. That bundle must be set before the view is created, because onViewCreated reads it
 * without a null check. After the views are found and the list is configured, setAlbum attaches a
 * fresh adapter. That happens again on reload and when permission request 1 is granted.
 */
package com.minolio.base.presentation.ssgtalk.view.album;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.album.AlbumEntry;

import java.util.ArrayList;

import unnamed.AlbumAdapter;
import unnamed.AlbumClickListener;
import unnamed.ColorDividerDecoration;
import unnamed.DisplayUtils;
import kr.co.minolio.R;

public class AlbumFragment extends Fragment {
    public RecyclerView albumsList;
    public AlbumChangeListener changeListener;
    public Bundle argumentBundle;

    public ArrayList<AlbumEntry> albums;

    public static final String KEY_ALBUMS = "albums";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album, container, false);
        findViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads from argumentBundle, not getArguments(). If KEY_ALBUMS is absent, albums becomes
        // null and is passed to the adapter as is.
        albums = getArgumentBundle().getParcelableArrayList(KEY_ALBUMS);
        initView();
        setAlbum();
    }

    public void findViews(@NonNull View view) {
        albumsList = view.findViewById(R.id.albums_list);
    }

    public void initView() {
        albumsList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A 1dp divider in #f5f5f5, converted to pixels for the screen density.
        albumsList.addItemDecoration(new ColorDividerDecoration("#f5f5f5", DisplayUtils.dpToPx(getContext(), 1)));
        albumsList.setLayoutManager(linearLayoutManager);
    }

    public void setAlbum() {
        // Builds a new adapter on every call, so a reload or a granted permission rebuilds the
        // list from the current albums field instead of updating the old adapter.
        AlbumAdapter adapter = new AlbumAdapter(this, albums, albumsList);
        adapter.setOnClickAlbumListener(new AlbumClickListener() {
            @Override
            public void onClickAlbum(AlbumEntry album) {
                // Taps reach the callback only if one was registered; otherwise they are dropped.
                if (changeListener != null) {
                    changeListener.onChanged(album);
                }
            }
        });
        albumsList.setAdapter(adapter);
    }

    public interface AlbumChangeListener {
        void onChanged(AlbumEntry newAlbum);
    }

    public void setOnChangeAlbumCallback(AlbumChangeListener callback) {
        this.changeListener = callback;
    }

    public Bundle getArgumentBundle() {
        return argumentBundle;
    }

    public void setArgumentBundle(Bundle argumentBundle) {
        this.argumentBundle = argumentBundle;
    }

    /**
     * Depends on initView having run, since setAlbum uses albumsList.
     */
    public void reloadAlbum(ArrayList<AlbumEntry> newAlbums) {
        this.albums = newAlbums;
        setAlbum();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with its first permission granted rebuilds the list. Other codes,
        // denial or an empty result leave it unchanged.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setAlbum();
            }
        }
    }
}
