package playerui

/** A player control button: PlayerImageButton and PlayerTextButton are ChannelItemViews. */
typealias PlayerButton = app.livechannel.ChannelItemView
