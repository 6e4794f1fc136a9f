/*
 * Looks up the flow signing fragment's views by id through requireView, so each read throws
 * IllegalStateException while the fragment has no view, before onCreateView returns one or after
 * onDestroyView.
 */
package kotlinx.android.synthetic.main.fragment_flow_sign

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.flow.activity.HFSignaturePad
import com.valdavo.iofficemx.R

// Views of layout fragment_flow_sign, read by id (stands in for the removed synthetic view accessors).

val Fragment.ivIcon: ImageView get() = requireView().findViewById(R.id.ivIcon)
/**
 * The same tvTitle name exists in the flow pre-select package, so the import chooses which lookup
 * applies.
 */
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.rvSignSelectedEmp: RecyclerView get() = requireView().findViewById(R.id.rvSignSelectedEmp)
/**
 * Typed as EditText though it shares the tv prefix with TextView lookups; a layout with a plain
 * TextView under this id would fail the cast.
 */
val Fragment.tvFlowRemark: EditText get() = requireView().findViewById(R.id.tvFlowRemark)
val Fragment.signature: HFSignaturePad get() = requireView().findViewById(R.id.signature)
val Fragment.instructions: TextView get() = requireView().findViewById(R.id.instructions)
val Fragment.ivHandwriting: ImageView get() = requireView().findViewById(R.id.ivHandwriting)
val Fragment.btnSelectEmp: Button get() = requireView().findViewById(R.id.btnSelectEmp)
val Fragment.btnProcessClose: Button get() = requireView().findViewById(R.id.btnProcessClose)
val Fragment.btnProcessSubmit: Button get() = requireView().findViewById(R.id.btnProcessSubmit)
