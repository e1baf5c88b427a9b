/*
 * Holds static drawable id tables: 50 ids in abcs and 100 in stickers, alongside two static bean
 * lists. The arrays are filled once when the class loads and are shared by every caller.
 * fourFrameBeanses is replaced with an empty list each time the no-argument constructor runs,
 * while arrayList is never assigned here and stays null until other code sets it. The Context
 * constructor only stores a Context on the instance and leaves the static fields alone.
 */
package com.galtalia.pspohtoart.Utils;

import android.content.Context;

import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.bean.Data_Model;
import com.galtalia.pspohtoart.bean.FourFrameBeans;

import java.util.ArrayList;

public class ArrayDataList {

    /**
     * Static and null until assigned outside this class; read it only after that assignment has
     * happened.
     */
    public static ArrayList<Data_Model> arrayList;

    //Four Frame BeenArray
    public static ArrayList<FourFrameBeans> fourFrameBeanses;
    /**
     * Per-instance, unlike the other fields; set only by the one-argument constructor and left
     * null when the no-argument one is used.
     */
    Context context;
    /**
     * Index i holds abc(i+1): abcs[0] is abc1 and abcs[49] is abc50, so valid indices run from 0
     * to 49.
     */
    public static int[] abcs = new int[]{R.drawable.abc1, R.drawable.abc2,
            R.drawable.abc3, R.drawable.abc4, R.drawable.abc5, R.drawable.abc6,
            R.drawable.abc7, R.drawable.abc8, R.drawable.abc9,
            R.drawable.abc10, R.drawable.abc11, R.drawable.abc12,
            R.drawable.abc13, R.drawable.abc14, R.drawable.abc15,
            R.drawable.abc16, R.drawable.abc17, R.drawable.abc18,
            R.drawable.abc19, R.drawable.abc20, R.drawable.abc21,
            R.drawable.abc22, R.drawable.abc23, R.drawable.abc24,
            R.drawable.abc25, R.drawable.abc26, R.drawable.abc27,
            R.drawable.abc28, R.drawable.abc29, R.drawable.abc30,
            R.drawable.abc31, R.drawable.abc32, R.drawable.abc33,
            R.drawable.abc34, R.drawable.abc35, R.drawable.abc36,
            R.drawable.abc37, R.drawable.abc38, R.drawable.abc39,
            R.drawable.abc40, R.drawable.abc41, R.drawable.abc42,
            R.drawable.abc43, R.drawable.abc44, R.drawable.abc45,
            R.drawable.abc46, R.drawable.abc47, R.drawable.abc48,
            R.drawable.abc49, R.drawable.abc50};
    /**
     * Same layout with 100 entries: stickers[0] is str1 and stickers[99] is str100, and index 100
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int[] stickers = new int[]{R.drawable.str1,
            R.drawable.str2, R.drawable.str3, R.drawable.str4,
            R.drawable.str5, R.drawable.str6, R.drawable.str7,
            R.drawable.str8, R.drawable.str9, R.drawable.str10,
            R.drawable.str11, R.drawable.str12, R.drawable.str13,
            R.drawable.str14, R.drawable.str15, R.drawable.str16,
            R.drawable.str17, R.drawable.str18, R.drawable.str19,
            R.drawable.str20, R.drawable.str21, R.drawable.str22,
            R.drawable.str23, R.drawable.str24, R.drawable.str25,
            R.drawable.str26, R.drawable.str27, R.drawable.str28,
            R.drawable.str29, R.drawable.str30, R.drawable.str31,
            R.drawable.str32, R.drawable.str33, R.drawable.str34,
            R.drawable.str35, R.drawable.str36, R.drawable.str37,
            R.drawable.str38, R.drawable.str39, R.drawable.str40,
            R.drawable.str41, R.drawable.str42, R.drawable.str43,
            R.drawable.str44, R.drawable.str45, R.drawable.str46,
            R.drawable.str47, R.drawable.str48, R.drawable.str49,
            R.drawable.str50, R.drawable.str51, R.drawable.str52,
            R.drawable.str53, R.drawable.str54, R.drawable.str55,
            R.drawable.str56, R.drawable.str57, R.drawable.str58,
            R.drawable.str59, R.drawable.str60, R.drawable.str61,
            R.drawable.str62, R.drawable.str63, R.drawable.str64,
            R.drawable.str65, R.drawable.str66, R.drawable.str67,
            R.drawable.str68, R.drawable.str69, R.drawable.str70,
            R.drawable.str71, R.drawable.str72, R.drawable.str73,
            R.drawable.str74, R.drawable.str75, R.drawable.str76,
            R.drawable.str77, R.drawable.str78, R.drawable.str79,
            R.drawable.str80, R.drawable.str81, R.drawable.str82,
            R.drawable.str83, R.drawable.str84, R.drawable.str85,
            R.drawable.str86, R.drawable.str87, R.drawable.str88,
            R.drawable.str89, R.drawable.str90, R.drawable.str91,
            R.drawable.str92, R.drawable.str93, R.drawable.str94,
            R.drawable.str95, R.drawable.str96, R.drawable.str97,
            R.drawable.str98, R.drawable.str99, R.drawable.str100};

    public ArrayDataList(Context context) {

        this.context = context;
    }

    /**
     * The static field gets a new list object rather than being cleared, so code still holding a
     * reference to the previous list keeps its old contents.
     */
    public ArrayDataList() {
        fourFrameBeanses = new ArrayList<>();
    }
}
