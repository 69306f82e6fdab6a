package com.minolio.feature.specialstore.sub.presentation.constants
