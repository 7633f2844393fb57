/*
 * Holds the tab ids, owning fragment and tab adapter for layout binding.
 */
package com.template.cut.ui.fragment

import com.template.cut.adapter.DistributionFragmentTabAdapter

data class DistributionFragmentData
    (val list: ArrayList<Int>,val fragment: DistributionFragment, val adapter: DistributionFragmentTabAdapter)
