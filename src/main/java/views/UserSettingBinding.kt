package views

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.switchmaterial.SwitchMaterial

/** The settings screen's views; version is the layout's binding version. */
class UserSettingBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val ivBack: ImageView,
    @JvmField val switchPreference: SwitchMaterial,
    @JvmField val optionText: AppCompatTextView,
    @JvmField val linkText: AppCompatTextView,
    @JvmField val version: Int,
)
