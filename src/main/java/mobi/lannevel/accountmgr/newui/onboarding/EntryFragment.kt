package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.teltedor.widget.ErrorTextBox
import app.binding.TabPagerBinding
import kotlinx.coroutines.launch
import app.onboarding.ConnectionViewModel
import app.onboarding.ErrorDisplay
import app.onboarding.ProvisionInjector
import app.res.StringResIds
import onboarding.OnboardingResources

/**
 * ViewPager2 + TabLayout shell shown at the start of onboarding.
 *
 * Forwards each device state from [ConnectionViewModel] to the currently selected page.
 */
class EntryFragment
    : BindingFragment<TabPagerBinding>(TabPagerBinding::inflate), ErrorDisplay {

    companion object

    // Index of the page last reported by pageChangeCallback. The device-state collector uses it to
    // pick which child fragment receives each state.
    private var currentPage = 0
    // Stores the error resource id; starts at -1
    private var selectedTab = -1

    private val toolbarEnabled get() = true
    private val viewModel: ConnectionViewModel by activityViewModels()

    override fun usesSharedState() = toolbarEnabled

    // Maps the selected tab to a title resource. Any position outside 0..2, such as -1 when no tab
    // is selected, falls back to TAB_TITLE_0.
    override fun count(): Int = when (binding.tabs.selectedTabPosition) {
        0 -> OnboardingResources.TAB_TITLE_0
        1 -> OnboardingResources.TAB_TITLE_1
        2 -> OnboardingResources.TAB_TITLE_2
        else -> OnboardingResources.TAB_TITLE_0
    }

    override fun getErrorRes(): Int = selectedTab

    override fun setErrorRes(value: Int) {
        selectedTab = value
    }

    override fun showError(errorTextBox: ErrorTextBox, error: Int) {
        super<ErrorDisplay>.showError(errorTextBox, error)
    }

    /** Unregister the page-change listener. */
    override fun onDestroyBinding(binding: TabPagerBinding) =
        registerPageCallback(binding)

    /** Page-change callback that tracks the currently visible tab index. */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Runs on every page change, whether by swipe, by tab tap, or by the posted reset to page
        // 0.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPage = position
        }
    }

    /**
     * Populate the ViewPager2, wire TabLayout, and start observing device state
     * once the binding is ready.
     */
    override fun onBindingCreated(binding: TabPagerBinding, savedInstanceState: Bundle?) =
        setupPager(binding, savedInstanceState)

    /** Remove [pageChangeCallback] from the pager. */
    fun registerPageCallback(binding: TabPagerBinding) =
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)

    /**
     * Set the [EntryPagerAdapter], reset the pager scroll position, register the
     * page-change callback, attach [TabLayoutMediator], and launch the deviceFlow collector.
     */
    fun setupPager(binding: TabPagerBinding, savedInstanceState: Bundle?) {
        // The adapter must be set before TabLayoutMediator.attach(), which throws if the pager has
        // no adapter.
        binding.pager.adapter = EntryPagerAdapter(this)

        // Select the first page once the pager has processed its pending work
        binding.pager.post { resetPagerToFirstPage(binding) }
        // Registered here and unregistered in onDestroyBinding, so each view instance adds the
        // callback only once.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            applyTabTitle(tab, position)
        }.attach()

        // While this fragment is resumed, hand each device state to the selected page.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below RESUMED and restarts on the
            // next resume, so states reach pages only while this fragment is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getDeviceFlow().collect { deviceState ->
                    if (childFragmentManager.fragments.isNotEmpty()) {
                        // Whichever child sits at currentPage must implement ProvisionInjector, or
                        // this cast throws.
                        val provisionInjector = childFragmentManager.findFragmentByTag("f$currentPage") as ProvisionInjector?
                        provisionInjector?.inject(deviceState)
                    }
                }
            }
        }
    }

    /** Scroll back to the first page with animation. */
    private fun resetPagerToFirstPage(binding: TabPagerBinding) =
        binding.pager.setCurrentItem(0, true)

    /** Apply the localized tab title for [position] to [tab]. */
    private fun applyTabTitle(tab: TabLayout.Tab, position: Int) {
        // Positions past 2 get an empty title. This must stay in step with getItemCount.
        tab.text = when (position) {
            0 -> getString(StringResIds.TAB_TITLE_0)
            1 -> getString(StringResIds.TAB_TITLE_1)
            2 -> getString(StringResIds.TAB_TITLE_2)
            else -> ""
        }
    }

    /** [FragmentStateAdapter] that creates the three onboarding page fragments. */
    private class EntryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Three pages, matching the three titles in applyTabTitle and count.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> QrOnboardingFragment()
            1 -> PasswordFragment()
            2 -> CertFragment()
            else -> PasswordFragment()
        }
    }
}
