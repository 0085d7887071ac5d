package mivatia.ai.ui.home
