package app.ad.view

interface AdDisplay
