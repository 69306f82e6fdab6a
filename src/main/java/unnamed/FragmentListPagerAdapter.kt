package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentListPagerAdapter(
    fm: FragmentManager,
    // 화면에 보여질 Fragment 를 매번 인스턴스 생성하지 않고 list 에 인스턴스를 저장해두고
    // 계속 인스턴스를 재활용하게끔 한다.
    private val mDataList: ArrayList<Fragment>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        // The page count follows the list size. List changes need notifyDataSetChanged to take
        // effect.
        return mDataList.size
    }

    override fun getItem(position: Int): Fragment {
        return mDataList[position]
    }
}
