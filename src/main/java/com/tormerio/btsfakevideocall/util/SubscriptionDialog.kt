package com.tormerio.btsfakevideocall.util

import android.app.Dialog
import android.content.Context
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails

// Built by BiographyActivity once billing is ready; nothing in the app shows it yet.
class SubscriptionDialog(context: Context, skuDetails: SkuDetails?, isSubscriptionUpdateSupported: Boolean, bp: BillingProcessor) : Dialog(context)
