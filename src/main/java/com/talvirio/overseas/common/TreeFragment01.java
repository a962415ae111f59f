package com.talvirio.overseas.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.utils.LearnUtils;

/**
 * Fragment showing one learning image of the chosen category.
 * Use the {@link TreeFragment01#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TreeFragment01 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int fragmentIndex=0;
    private int type=0;

    private String [] imageViewbgs;

    public TreeFragment01() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param fragmentIndex index of the image to show.
     * @param type image category.
     * @return A new instance of fragment TreeFragment01.
     */
    public static final Fragment newInstance(int fragmentIndex, int type) {
        Fragment fragment = new TreeFragment01();
        // The framework keeps these arguments and restores them when it recreates the fragment, so
        // the values also survive the empty constructor.
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, fragmentIndex);
        args.putInt(ARG_PARAM2, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentIndex = getArguments().getInt(ARG_PARAM1);
            type = getArguments().getInt(ARG_PARAM2);
        }

        // Only type 0 to 4 selects an image array. Any other value leaves imageViewbgs null, and
        // onCreateView then fails.
        switch (type){
            case 0:
                imageViewbgs = LearnUtils.TREE_LEARN_IMAGES;
                break;
            case 1:
                imageViewbgs = LearnUtils.BOAT_LEARN_IMAGES;
                break;
            case 2:
                imageViewbgs = LearnUtils.CAR_LEARN_IMAGES;
                break;
            case 3:
                imageViewbgs = LearnUtils.HEALTH_LEARN_IMAGES;
                break;
            case 4:
                imageViewbgs = LearnUtils.CALL_LEARN_IMAGES;
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tree_fragment01, null);
        ImageView imageView01 = (ImageView)view.findViewById(R.id.tree_fragment_image);
        // fragmentIndex must be a valid index into the chosen array. The array entry is appended
        // to a fixed base URL.
        ImageLoader.getInstance().displayImage("http://img.example/Images/App/AndoidTraditional/" + imageViewbgs[fragmentIndex], imageView01, options);

        return view;
    }
    /**
     * Field initializers run at construction, so these options exist before onCreateView uses
     * them. Images are cached in memory and on disk, and a placeholder shows while loading.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.load_icon)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
}
